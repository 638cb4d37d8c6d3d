/*
 * Drives the income detail screen. load signals the start to the view, then runs FetchDetailTask
 * on the app executor, which posts its result back to the main thread. getDetail calls the
 * loader's fetchIncomeDetail directly on the calling thread.
 */
package com.dralevo.presenter;

import com.dralevo.account.IncomeDetailLoader;
import com.dralevo.application.MyApp;
import com.dralevo.view2.DetailView;

import java.util.Map;

public class DetailPresenter {
    IncomeDetailLoader repository;
    DetailView view;

    public DetailPresenter(DetailView detailView) {
        view = detailView;
        repository = new IncomeDetailLoader();
    }

    public void load(String type, int page) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new FetchDetailTask(this, type, page));
    }

    public Map<String, Object> getDetail(String type, int pageNum){
        return repository.fetchIncomeDetail(type, pageNum);
    }
}
