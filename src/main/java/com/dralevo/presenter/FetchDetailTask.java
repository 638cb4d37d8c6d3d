/*
 * Executor-thread job for DetailPresenter.load. It calls loadIncome with the requested type and
 * page, then posts the returned flag to the main thread through FetchDetailResultNotifier.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchDetailTask implements Runnable {
    final DetailPresenter presenter;
    final String type;
    final int page;

    FetchDetailTask(DetailPresenter detailPresenter, String detailType, int pageNum) {
        presenter = detailPresenter;
        type = detailType;
        page = pageNum;
    }

    public void run() {
        String  flag = presenter.repository.loadIncome(type, page);

        MyApp.mainHandler.post(new FetchDetailResultNotifier(this, flag));
    }
}
