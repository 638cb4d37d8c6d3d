/*
 * The WeChat SDK passes each response to onResp through handleIntent. This happens when the
 * activity is created, after which it finishes at once with no screen, and when a new intent
 * reaches a running instance. shareTrackId, shareId and the callback map are static, set by
 * whoever starts a share before calling the SDK, and one response uses them and clears them.
 */
package com.dralevo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.push.BadgeListener;
import com.dralevo.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat answers a share here. A completed share earns the tracked task's share reward (lshare),
 * schedules the read-share reward of shareId, and tells the callback registered for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static String shareTrackId;
	public static String shareId;
	/**
	 * Keyed by the transaction string given with the share request, which comes back in
	 * resp.transaction.
	 */
	static final Map<String, BadgeListener> shareCallbacks = new HashMap<String, BadgeListener>();

	public static void registerShareCallback(String transaction, BadgeListener listener) {
		shareCallbacks.put(transaction, listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Removed before the error check, so a cancelled share's callback is dropped as well and
		// the map does not keep it.
		BadgeListener callback = shareCallbacks.remove(resp.transaction);
		if (resp.errCode != BaseResp.ERR_OK) {
			ToastUtil.showWithDuration("取消分享", Toast.LENGTH_SHORT);
			return;
		}
		ToastUtil.showWithDuration("分享成功", Toast.LENGTH_SHORT);
		if (!TextUtils.isEmpty(shareTrackId)) {
			TaskRequestDispatcher.requestLshare(shareTrackId);
		}
		if (!TextUtils.isEmpty(shareId)) {
			TaskRequestDispatcher.requestZhuanDelayed(shareId);
		}
		// Cleared after use, so a later share that sets no new ids cannot earn these rewards
		// again.
		shareTrackId = null;
		shareId = null;
		if (callback != null) {
			callback.onShareSucceeded(1);
		}
	}
}
