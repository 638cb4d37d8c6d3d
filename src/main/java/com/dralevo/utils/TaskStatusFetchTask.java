/*
 * Runs on the executor because loadTasks blocks. Only the result "200" updates the notifier's
 * total and posts the notifier to the main thread; any other result keeps the old total and tells
 * no one.
 */
package com.dralevo.utils;

import com.dralevo.account.TaskManager;
import com.dralevo.application.MyApp;

/**
 * Loads the task list and reads what the open tasks pay for TaskManagerNotifier.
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
                notifier.openTasksTotal = Double.parseDouble(TaskManager.getInstance().total);
            } catch (NumberFormatException e) {
                // An unparsable total counts as no open tasks, which hides the dot.
                notifier.openTasksTotal = 0;
            }
            MyApp.mainHandler.post(notifier);
        }
    }
}
