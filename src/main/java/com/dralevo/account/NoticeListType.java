/*
 * Captures List<String> as a Gson type token for deserializing generic lists.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NoticeListType extends TypeToken<List<String>> {

}
