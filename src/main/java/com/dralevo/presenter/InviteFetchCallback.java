/*
 * On a "200" result, shows invite_money from the presenter's NoviceCostLoader and then ends
 * loading. Any other result calls onNetworkError.
 */
package com.dralevo.presenter;

class InviteFetchCallback implements Runnable {

    final InviteFetchTask task;
    final String result;

    InviteFetchCallback(InviteFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            this.task.presenter.view.showInviteMoney(this.task.presenter.service.noviceCost.invite_money);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
