package com.dralevo.activity;

import com.dralevo.model.IncomeDetailBean;
import com.dralevo.pulltorefresh.LoadingLayout;

import java.util.Map;

class LoadMoreResultRunnable implements Runnable {
	final LoadMoreRunnable runnable;
	final Map result;
	
	LoadMoreResultRunnable(LoadMoreRunnable runnable, Map result) {
		this.runnable = runnable;
		this.result = result;
	}

	@Override
	public void run() {
		// Starts true so a failed request keeps load-more enabled. An empty successful page turns
		// it off. page advances only when addNewItems returns true.
		boolean hasMoreData = true;
		if(null != result.get("ISSUCCESS")) {
			IncomeDetailBean data = (IncomeDetailBean) result.get("OBJECT");
			if(runnable.activity.adapter.addNewItems(data.info)) {
				runnable.activity.page ++;
			}
			hasMoreData = !data.info.isEmpty();
		}
		runnable.activity.refreshView.finishLoadMore();
		runnable.activity.refreshView.setHasMoreData(hasMoreData);
		LoadingLayout.setLastUpdateTime(runnable.activity.refreshView);
	}
}
