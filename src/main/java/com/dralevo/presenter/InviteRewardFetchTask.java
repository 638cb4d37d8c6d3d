/*
 * Runs loadNoviceCost off the calling thread and posts its status string to InviteRewardCallback
 * through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class InviteRewardFetchTask implements Runnable {

    final InviteRewardPresenter presenter;

    InviteRewardFetchTask(InviteRewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.service.loadNoviceCost();
        MyApp.mainHandler.post(new InviteRewardCallback(this, result));
    }
}
