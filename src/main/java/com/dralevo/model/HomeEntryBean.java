/*
 * Describes one home-screen entry and maps its type string to a colour resource, a label and a
 * launch Intent. All three static helpers compare type against the same literal keys. getHintColor
 * knows two of them, getTypeName four and getLaunchIntent three, so a type can have a label but no
 * screen to open.
 */
package com.dralevo.model;

import android.content.Context;
import android.content.Intent;

import com.dralevo.R;
import com.dralevo.activity.ExchangeActivity;
import com.dralevo.activity.MyWebview;
import com.dralevo.activity.TaskManageActivity;

public class HomeEntryBean {

	public String will_get;

	public String url;

	/**
	 * 链接地址
	 */
	public String link_url;

	public String type;

	public static final int getHintColor(String type) {
		if ("registration".equals(type)) {
			return R.color.appBackgroundRedColor;
		} else if ("turntable".equals(type)) {
			return R.color.appTitleColor;
		} else {
			// -1 marks a type with no hint colour, and callers must check for it before using the
			// result as a resource id.
			return -1;
		}
	}

	public static final String getTypeName(String type) {
		if ("registration".equals(type)) {
			return "签到拿钱";
		} else if ("turntable".equals(type)) {
			return "免费抽奖";
		} else if ("exchange".equals(type)) {
			return "成功兑换";
		} else if ("invite".equals(type)) {
			return "邀请好友";
		} else {
			return null;
		}
	}

	/**
	 * Returns null for "invite" and for any unknown type, so callers must handle a null Intent.
	 */
	public static final Intent getLaunchIntent(Context context, HomeEntryBean bean) {
		Intent intent = null;
		String type = bean.type;
		if ("registration".equals(type)) {
			intent = TaskManageActivity.newIntent(context);
		} else if ("turntable".equals(type)) {
			intent = MyWebview.newIntent(context, null, bean.link_url, null, null, "normaltype", "免费抽奖");
		} else if ("exchange".equals(type)) {
			intent = new Intent(context, ExchangeActivity.class);
			intent.putExtra("tab", 1);
		}
		return intent;
	}
}
