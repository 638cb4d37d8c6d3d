/*
 * Drives the income home screen through three background jobs. load shows loading and refreshes
 * the home data. loadInviteIncome refreshes the same data without a loading indicator.
 * claimRedPacket requests a red packet. Each job posts its outcome back to the main thread for
 * this presenter's view.
 */
package com.dralevo.presenter;

import com.dralevo.account.HomeLoader;
import com.dralevo.application.MyApp;
import com.dralevo.view.HomeApi;
import com.dralevo.view2.HomeView;

public class IncomePresenter {
    HomeView view;
    HomeApi repository;

    public IncomePresenter(HomeView homeView) {
        view = homeView;
        repository = new HomeLoader();
    }

    public void load() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new FetchIncomeTask(this));
    }

    /**
     * There is no onLoadStart here, and the matching notifier never calls onLoadEnd.
     */
    public void loadInviteIncome() {
        MyApp.getInstance().executorService.execute(new FetchInviteTask(this));
    }

    public void saveBalance() {
        repository.saveBalance();
    }

    public void saveToBeUnfrozen() {
        repository.saveToBeUnfrozen();
    }

    public void claimRedPacket() {
        MyApp.getInstance().executorService.execute(new FetchRefreshTask(this));
    }
}
