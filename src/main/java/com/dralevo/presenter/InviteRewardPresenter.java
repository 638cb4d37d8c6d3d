/*
 * Fetches the novice cost for the reward dialog using its own NoviceCostLoader. onLoadStart comes
 * first, then InviteRewardFetchTask runs on the executor, and its callback closes the loading
 * state.
 */
package com.dralevo.presenter;

import com.dralevo.account.NoviceCostLoader;
import com.dralevo.application.MyApp;
import com.dralevo.view2.ResultView;

public class InviteRewardPresenter {

    NoviceCostLoader service;
    ResultView view;

    public InviteRewardPresenter(ResultView view) {
        this.view = view;
        this.service = new NoviceCostLoader();
    }

    public void fetchInviteReward() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new InviteRewardFetchTask(this));
    }
}
