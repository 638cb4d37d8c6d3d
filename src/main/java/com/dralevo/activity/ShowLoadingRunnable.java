/*
 * Shows the find-password loading dialog. The dialog is created on the first run and reused after
 * that. show is called only when the dialog is not already showing and the activity is not
 * finishing, so repeated posts don't stack and never show it on a closing activity.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class ShowLoadingRunnable implements Runnable {
	
	final FindPasswordActivity activity;
	
	ShowLoadingRunnable(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.progressDialog == null) {
		       activity.progressDialog =  StringUtils.createProgressDialog(activity, null, "加载中,请稍候...", false, false, new LoadingCancelListener(this));
		}
	    if (!activity.progressDialog.isShowing() && !activity.isFinishing()) {
	    	activity.progressDialog.setMessage("加载中,请稍候...");
	    	activity.progressDialog.show();
	    }
	}
}
