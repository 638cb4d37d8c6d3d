/*
 * Fills the newbie task screen once loadTasks reports "200". It shows the to-be-activated total
 * and the surprise, newbie, daily and will-expire groups, each group with its own total, then
 * calls onLoadEnd. Any other result calls onNetworkError.
 */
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
        if ("200".equals(result)) {
            this.task.presenter.view.showToBeActivatedAmount(this.task.presenter.taskManager.total);
            this.task.presenter.view.showNewbieTaskList(this.task.presenter.taskManager.surpriseTotal,
                    this.task.presenter.taskManager.surpriseTasks);
            this.task.presenter.view.showNewbieTask(this.task.presenter.taskManager.newPersonTask);
            this.task.presenter.view.showNewbieTaskGroup(this.task.presenter.taskManager.dayTotal,
                    this.task.presenter.taskManager.dayTasks);
            this.task.presenter.view.showNewbieTaskUnlock(this.task.presenter.taskManager.willExpireTotal,
                    this.task.presenter.taskManager.willExpireTasks);
            // total drives both the amount text and whether its row shows, so the two stay in
            // step.
            this.task.presenter.view.toggleToBeActivatedRow(this.task.presenter.taskManager.total);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
