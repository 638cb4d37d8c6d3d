package com.dralevo.activity;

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
		// Expects the activity's progressDialog to exist already; it is dismissed right after
		// submitting.
		activity.submitAppeal(activity.mobile, appealContent, email);
		activity.progressDialog.dismiss();
	}
}
