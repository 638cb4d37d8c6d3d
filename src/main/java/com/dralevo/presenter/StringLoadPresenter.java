/*
 * Runs TaskManager.loadTasks on the executor and posts the outcome to the main thread. On "200" it
 * shows the shared manager's wasDownloadTasks list and ends loading; any other status reports a
 * network error.
 */
package com.dralevo.presenter;

import com.dralevo.account.TaskManager;
import com.dralevo.application.MyApp;
import com.dralevo.view2.TaskListView;

/**
 * Fills the task list tab with the tasks already downloaded, from the shared TaskManager.
 */
public class StringLoadPresenter implements Runnable {

    TaskListView view;
    TaskManager taskManager;

    public StringLoadPresenter(TaskListView view) {
        this.view = view;
        // Shared instance, so the list shown is the same one other users of TaskManager see.
        this.taskManager = TaskManager.getInstance();
    }

    public void load() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(this);
    }

    @Override
    public void run() {
        final String result = taskManager.loadTasks();
        MyApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onLoadEnd runs only on success.
                if ("200".equals(result)) {
                    view.showTaskList(taskManager.wasDownloadTasks);
                    view.onLoadEnd();
                } else {
                    view.onNetworkError();
                }
            }
        });
    }
}
