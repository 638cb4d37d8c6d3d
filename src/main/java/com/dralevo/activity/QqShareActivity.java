/*
 * A bridge activity with no layout of its own for QQ sharing. A caller builds the intent with
 * newUrlIntent or newImageIntent. onCreate reads the "url_or_image" marker and passes the payload
 * to ShareHelper, and onActivityResult gives the QQ result to the Tencent SDK and finishes. The
 * activity therefore lives only from launch until the first result comes back.
 */
package com.dralevo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralevo.model.TaskItem;
import com.dralevo.share.ShareHelper;

import java.util.ArrayList;

public class QqShareActivity extends Activity {

	private static final String INTENT_TITLE = "title";
	private static final String INTENT_DESC = "des";
	private static final String INTENT_LINK_URL = "url";
	private static final String INTENT_TASK_ID = "taskId";
	private static final String INTENT_ITEM = "item";
	private static final String INTENT_SHARE_FROM = "from";
	private static final String INTENT_IMG_URLS = "imgUrls";
	private static final String INTENT_SHARE_IMG_TYPE = "shareImageType";
	private static final String INTENT_SHARE_URL_TYPE = "shareUrl";
	private static final String INTENT_SHARE_READ_SHARE_TASK_ID = "readShareTaskId";

	public static Intent newUrlIntent(Context context, int type, String title,
			String des, String url, ArrayList<String> imgUrls, String from,
                                      String taskId, String readShareTaskId) {
		Intent intent = new Intent(context, QqShareActivity.class);
        // The marker stored is the constant's text, "shareUrl"; onCreate treats any value other
        // than "shareImageType" as a URL share.
        intent.putExtra("url_or_image", INTENT_SHARE_URL_TYPE);
		intent.putExtra("type", type);
		intent.putExtra(INTENT_TITLE, title);
		intent.putExtra(INTENT_DESC, des);
		intent.putExtra(INTENT_LINK_URL, url);
        intent.putExtra(INTENT_IMG_URLS, imgUrls);
		intent.putExtra(INTENT_SHARE_FROM, from);
		intent.putExtra(INTENT_TASK_ID, taskId);
		intent.putExtra(INTENT_SHARE_READ_SHARE_TASK_ID, readShareTaskId);
		return intent;
	}

    public static Intent newImageIntent(Context context, TaskItem item) {
		Intent intent = new Intent(context, QqShareActivity.class);
		intent.putExtra("url_or_image", INTENT_SHARE_IMG_TYPE);
		intent.putExtra(INTENT_ITEM, item);
		return intent;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // hand the result to the QQ SDK so the share listener is notified
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.listener);
		// Finishes on any result, success or not, once the SDK has seen it.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Intents from either builder always carry extras, because each one at least puts the
		// marker.
		if (INTENT_SHARE_IMG_TYPE.equals(getIntent().getExtras().getString(
				"url_or_image"))) {
            TaskItem item = getIntent().getExtras().getParcelable(INTENT_ITEM);
			ShareHelper.shareTaskItem(this, item);
		} else {
			// A missing "type" defaults to 0 before it reaches shareToQzone.
			int type = getIntent().getIntExtra("type", 0);
			String title = getIntent().getStringExtra(INTENT_TITLE);
			String desc = getIntent().getStringExtra(INTENT_DESC);
			String linkUrl = getIntent().getStringExtra(INTENT_LINK_URL);
			ArrayList<String> imgUrls = getIntent().getStringArrayListExtra(
					INTENT_IMG_URLS);
			String from = getIntent().getStringExtra(INTENT_SHARE_FROM);
			String taskId = getIntent().getStringExtra(INTENT_TASK_ID);
			String readShareTaskId = getIntent().getStringExtra(
					INTENT_SHARE_READ_SHARE_TASK_ID);
			ShareHelper.shareToQzone(this, type, title, desc, linkUrl, imgUrls,
					from, taskId, readShareTaskId);
		}
	}
}
