/*
 * Handles the callbacks of a password-change request for the activity held by
 * ChangePasswordRunnable. onStart asks the activity to post its progress indicator. A response
 * whose "code" is "200" shows a toast and closes the activity, and any other code shows the
 * server's "msg" as a toast. onComplete dismisses the progress dialog.
 */
package com.dralevo.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralevo.api.TaskCallback;
import com.dralevo.utils.StringUtils;

class ChangePasswordCallback implements TaskCallback {
		
	final ChangePasswordRunnable runnable;
	ChangePasswordCallback(ChangePasswordRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onStart() {
		runnable.activity.postShowProgress();
	}

	@Override
	public void onFailure(String msg) {
		StringUtils.showToast(msg);
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			// If the response has no "code" or "msg" field, a JSONException is thrown, caught and
			// printed, and no toast appears.
			if(result.getString("code").equals("200")) {
				StringUtils.showToast("修改成功");
				runnable.activity.finish();
			}else {
				onFailure(result.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onComplete() {
		// The null check lets onComplete run even when no progress dialog has been created on the
		// activity.
		if (runnable.activity.progressDialog != null) {
			runnable.activity.progressDialog.dismiss();
		}
	}
}
