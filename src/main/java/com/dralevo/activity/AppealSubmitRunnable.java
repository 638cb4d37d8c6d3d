package com.dralevo.activity;

import com.dralevo.application.MyApp;

class AppealSubmitRunnable implements Runnable {
	
	final AccountAppealActivity activity;
	final String appealContent;
	final String email;
	
	AppealSubmitRunnable(AccountAppealActivity activity, String appealContent, String email) {
		this.activity  = activity;
		this.appealContent = appealContent;
		this.email = email;
	}

	@Override
	public void run() {
		// The dismiss is posted to the main thread after AppealProgressRunnable, which creates
		// progressDialog.
		activity.submitAppeal(activity.mobile, appealContent, email);
		MyApp.mainHandler.post(() -> activity.progressDialog.dismiss());
	}
}
