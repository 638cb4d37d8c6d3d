/*
 * Calls loadTasks on the presenter's TaskManager from a worker thread and posts its status string
 * to WalletCallback through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class WalletFetchTask implements Runnable {

    final WalletPresenter presenter;

    WalletFetchTask(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.taskManager.loadTasks();
        MyApp.mainHandler.post(new WalletCallback(this, result));
    }
}
