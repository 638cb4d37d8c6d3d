/*
 * Fetches the next detail page (page + 1) for the activity's type on the calling thread. It then
 * posts the result map to the main thread as a LoadMoreResultRunnable.
 */
package com.dralevo.activity;

import com.dralevo.application.MyApp;

import java.util.Map;

class LoadMoreRunnable implements Runnable {
	
	final IGetDetailActivity activity;
	
	LoadMoreRunnable(IGetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, Object> result = activity.presenter.getDetail(activity.type, activity.page + 1);
		MyApp.mainHandler.post(new LoadMoreResultRunnable(this, result));
	}
}
