/*
 * Shows the reward dialog once loading succeeds. On "200" it passes invite_money, be_invite_money
 * and reg_money from noviceCost, in that order, and then ends loading. Any other result calls
 * onNetworkError.
 */
package com.dralevo.presenter;

class InviteRewardCallback implements Runnable {

    final InviteRewardFetchTask task;
    final String result;

    InviteRewardCallback(InviteRewardFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            this.task.presenter.view.showResultDialog(this.task.presenter.service.noviceCost.invite_money,
                    this.task.presenter.service.noviceCost.be_invite_money, this.task.presenter.service.noviceCost.reg_money);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
