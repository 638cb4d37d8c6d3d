/*
 * Holds a task id and, when the main handler runs it after a delay, hands a ZhuanTaskRequest for
 * that id to the app executor.
 */
package com.dralevo.api;

import com.dralevo.application.MyApp;

final class DelayedZhuanTaskRequest implements Runnable {
    final String taskId;
    DelayedZhuanTaskRequest(String taskId) {
        this.taskId = taskId;
    }
    @Override
    public void run() {
        MyApp.getInstance().executorService.execute(new ZhuanTaskRequest(this));
    }
}
