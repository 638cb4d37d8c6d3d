/*
 * Captures List<ActivityBoardBean> as a Gson Type for NoticeLoader's post parsing.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.ActivityBoardBean;

import java.util.List;

class NoticePostToken extends TypeToken<List<ActivityBoardBean>> {
}
