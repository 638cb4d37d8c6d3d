/*
 * Captures List<FeedbackBean> as a Gson type token for deserializing generic lists.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.FeedbackBean;

import java.util.List;

class FeedbackListType extends TypeToken<List<FeedbackBean>> {

}
