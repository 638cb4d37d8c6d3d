/*
 * Loads the newbie task screen from the TaskManager given by getInstance. loadProfile shows
 * loading and runs UserProfileFetchTask. showAvatar passes on whatever newPersonTask the manager
 * currently holds.
 */
package com.dralevo.presenter;

import com.dralevo.account.TaskManager;
import com.dralevo.application.MyApp;
import com.dralevo.view2.NewbieTaskView;

public class UserProfilePresenter {

    NewbieTaskView view;
    TaskManager taskManager;

    public UserProfilePresenter(NewbieTaskView view) {
        this.view = view;
        this.taskManager = TaskManager.getInstance();
    }

    public void loadProfile() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new UserProfileFetchTask(this));
    }

    public void showAvatar() {
        view.onNewbieTaskDone(taskManager.newPersonTask);
    }
}
