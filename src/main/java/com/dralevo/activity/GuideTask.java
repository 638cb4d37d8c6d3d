/*
 * Waits three seconds on the thread that runs it, then finishes AfterGuideActivity unless that
 * activity is already finishing.
 */
package com.dralevo.activity;

/**
 * Closes the guide screen by itself after it has shown for three seconds, unless the skip button
 * has closed it already.
 */
class GuideTask implements Runnable {

	final AfterGuideActivity activity;

	GuideTask(AfterGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			// An interrupt during the wait returns without closing the screen.
			return;
		}
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
