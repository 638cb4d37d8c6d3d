/*
 * Cancel listener that ShowLoadingRunnable passes when it creates the find-password loading
 * dialog. Its onCancel is empty.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
	
	final ShowLoadingRunnable runnable;
	
	LoadingCancelListener(ShowLoadingRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}
