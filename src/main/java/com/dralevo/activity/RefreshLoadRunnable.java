/*
 * Fetches detail page 0 for the activity's type on the calling thread. It then posts the result
 * map to the main thread as a RefreshResultRunnable.
 */
package com.dralevo.activity;

import com.dralevo.application.MyApp;

import java.util.Map;

class RefreshLoadRunnable implements Runnable {
	final IGetDetailActivity activity;

	RefreshLoadRunnable(IGetDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Map<String, Object> result = activity.presenter.getDetail(activity.type, 0);
		MyApp.mainHandler.post(new RefreshResultRunnable(this, result));
	}
}
