/*
 * On the main thread, ends the refresh animation, resets the load-more state and stamps the update
 * time, whatever the outcome. The list is replaced and page is reset to 0 only when the map has an
 * "ISSUCCESS" entry, so the next load-more asks for page 1.
 */
package com.dralevo.activity;

import com.dralevo.model.IncomeDetailBean;
import com.dralevo.pulltorefresh.LoadingLayout;

import java.util.Map;

class RefreshResultRunnable implements Runnable {
	final RefreshLoadRunnable runnable;
	final Map result;

	RefreshResultRunnable(RefreshLoadRunnable runnable, Map result) {
		this.runnable = runnable;
		this.result = result;
	}
	
	@Override
	public void run() {
		runnable.activity.refreshView.finishRefresh();
		runnable.activity.refreshView.resetLoadState();
		LoadingLayout.setLastUpdateTime(runnable.activity.refreshView);
		if(null != result.get("ISSUCCESS")) {
		    IncomeDetailBean data = (IncomeDetailBean) result.get("OBJECT");
		    runnable.activity.showDetailList(data.info);
			runnable.activity.page=0;
		}
	}
}
