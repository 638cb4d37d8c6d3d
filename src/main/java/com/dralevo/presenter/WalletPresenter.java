/*
 * Loads tomorrow's claimable tasks for a TaskGroupView. It calls onLoadStart, then runs
 * WalletFetchTask on the executor, using the TaskManager from getInstance, the same call
 * UserProfilePresenter makes.
 */
package com.dralevo.presenter;

import com.dralevo.account.TaskManager;
import com.dralevo.application.MyApp;
import com.dralevo.view2.TaskGroupView;

public class WalletPresenter {

    TaskGroupView view;
    TaskManager taskManager;

    public WalletPresenter(TaskGroupView view) {
        this.view = view;
        this.taskManager = TaskManager.getInstance();
    }

    public void loadWallet() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new WalletFetchTask(this));
    }
}
