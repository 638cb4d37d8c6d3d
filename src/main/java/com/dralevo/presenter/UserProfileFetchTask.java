/*
 * Runs loadTasks and then loadNewPersonTask on a worker thread. Only the status from loadTasks is
 * posted to UserProfileCallback, and the return of loadNewPersonTask is not checked.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class UserProfileFetchTask implements Runnable {

    final UserProfilePresenter presenter;

    UserProfileFetchTask(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.taskManager.loadTasks();
        this.presenter.taskManager.loadNewPersonTask();
        MyApp.mainHandler.post(new UserProfileCallback(this, result));
    }
}
