/*
 * Presents the main banner list. load signals loading to the view and runs ShopInfoFetchTask on
 * the app executor with this presenter.
 */
package com.dralevo.presenter;

import com.dralevo.account.NoticeLoader;
import com.dralevo.application.MyApp;
import com.dralevo.view2.BannerListView;

public class MainPresenter {
    NoticeLoader repository;
    BannerListView view;

    public MainPresenter(BannerListView bannerListView) {
        view = bannerListView;
        repository = new NoticeLoader();
    }

    public void load() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new ShopInfoFetchTask(this));
    }
}
