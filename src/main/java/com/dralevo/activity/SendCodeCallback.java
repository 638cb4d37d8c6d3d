/*
 * Handles the callbacks of the find-password SMS code request. onStart posts the activity's
 * loading dialog, and onComplete dismisses it. A "200" code posts StartCountdownRunnable to the
 * main thread to lock the send button. Any other code shows the server's "msg" as a toast.
 */
package com.dralevo.activity;

import com.dralevo.api.TaskCallback;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback implements TaskCallback {
	
	final SendCodeRunnable runnable;
	
	SendCodeCallback(SendCodeRunnable runnable) {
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
			if(result.getString("code").equals("200")) {
				MyApp.mainHandler.post(new StartCountdownRunnable(this));
			}else {
				onFailure(result.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onComplete() {
		
		// Runs on the main thread after ShowLoadingRunnable has created progressDialog.
		runnable.activity.progressDialog.dismiss();
	}
}
