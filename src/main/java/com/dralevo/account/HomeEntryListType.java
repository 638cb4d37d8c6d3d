/*
 * Captures List<HomeEntryBean> as a Gson type token for deserializing generic lists.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.HomeEntryBean;

import java.util.List;

class HomeEntryListType extends TypeToken<List<HomeEntryBean>> {

}
