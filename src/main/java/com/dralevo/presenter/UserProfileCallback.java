package com.dralevo.presenter;

class UserProfileCallback implements Runnable {

    final UserProfileFetchTask task;
    final String result;

    UserProfileCallback(UserProfileFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // After "200", every group is read from the shared TaskManager. onLoadEnd comes only after
        // every list is shown.
        if ("200".equals(result)) {
            this.task.presenter.view.onNewbieTaskOpen(this.task.presenter.userInfo.total);
            this.task.presenter.view.showNewbieTaskList(this.task.presenter.userInfo.surpriseTotal,
                    this.task.presenter.userInfo.surpriseTasks);
            // newPersonTask comes from the second load, whose own status never reaches this
            // branch.
            this.task.presenter.view.showNewbieTask(this.task.presenter.userInfo.newPersonTask);
            this.task.presenter.view.showNewbieTaskGroup(this.task.presenter.userInfo.dayTotal,
                    this.task.presenter.userInfo.dayTasks);
            this.task.presenter.view.showNewbieTaskUnlock(this.task.presenter.userInfo.willExpireTotal,
                    this.task.presenter.userInfo.willExpireTasks);
            this.task.presenter.view.showNewbieTaskTip(this.task.presenter.userInfo.total);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
