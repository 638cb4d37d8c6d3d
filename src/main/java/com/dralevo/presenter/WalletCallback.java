package com.dralevo.presenter;

class WalletCallback implements Runnable {

    final WalletFetchTask task;
    final String result;

    WalletCallback(WalletFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            // tomorrowTotal feeds all three calls, so the claimable amount, group and tip always show
            // the same count. Other results call onNetworkError.
            this.task.presenter.view.showClaimableTomorrow(this.task.presenter.taskManager.tomorrowTotal);
            this.task.presenter.view.showTaskGroup(this.task.presenter.taskManager.tomorrowTotal, this.task.presenter.taskManager.tomorrowTasks);
            this.task.presenter.view.showGroupTip(this.task.presenter.taskManager.tomorrowTotal);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
