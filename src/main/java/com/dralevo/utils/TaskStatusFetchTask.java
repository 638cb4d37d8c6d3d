package com.dralevo.utils;

import com.dralevo.account.TaskManager;
import com.dralevo.application.MyApp;

/**
 * Loads the task list and counts the open tasks for TaskManagerNotifier.
 */
class TaskStatusFetchTask implements Runnable {

    final TaskManagerNotifier notifier;

    TaskStatusFetchTask(TaskManagerNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if ("200".equals(TaskManager.getInstance().loadTasks())) {
            try {
                notifier.openTasks = Integer.parseInt(TaskManager.getInstance().total);
            } catch (NumberFormatException e) {
                notifier.openTasks = 0;
            }
            MyApp.mainHandler.post(notifier);
        }
    }
}
