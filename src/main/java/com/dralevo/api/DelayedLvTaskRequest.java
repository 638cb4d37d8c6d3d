/*
 * Holds a task id and, when the main handler runs it after a delay, hands an LvTaskRequest for
 * that id to the app executor.
 */
package com.dralevo.api;

import com.dralevo.application.MyApp;

final class DelayedLvTaskRequest implements Runnable {
    final String taskId;
    DelayedLvTaskRequest(String taskId) {
        this.taskId = taskId;
    }
    @Override
    public void run() {
        MyApp.getInstance().executorService.execute(new LvTaskRequest(this));
    }
}
