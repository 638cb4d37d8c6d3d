/*
 * Calls loadOpenShow with the given cache flag on a worker thread and posts the Bundle to
 * TaskLoadCallback, which reads tasks and rslidePrice from the same model.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class TaskLoadRunnable implements Runnable {
    final TaskListPresenter presenter;
    final boolean useCache;

    TaskLoadRunnable(TaskListPresenter presenter, boolean useCache) {
        this.presenter = presenter;
        this.useCache = useCache;
    }

    @Override
    public void run() {
        Bundle result = presenter.model.loadOpenShow(useCache);
        MyApp.mainHandler.post(new TaskLoadCallback(this, result));
    }
}
