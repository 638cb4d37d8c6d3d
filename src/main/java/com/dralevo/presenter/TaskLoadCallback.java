package com.dralevo.presenter;

import android.os.Bundle;

class TaskLoadCallback implements Runnable {

    final TaskLoadRunnable task;
    final Bundle result;

    TaskLoadCallback(TaskLoadRunnable task, Bundle result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // The novice guide is set up only on success. On failure the server msg goes
        // to a toast and the screen closes.
        if (result.getBoolean("ISSUCCESS")) {
            this.task.presenter.view.showTasks(this.task.presenter.model.tasks);
            this.task.presenter.view.showRewardPrice(this.task.presenter.model.rslidePrice);
            this.task.presenter.setUpNoviceGuide();
        } else {
            this.task.presenter.view.showErrorAndFinish(result.getString("msg"));
        }
    }
}
