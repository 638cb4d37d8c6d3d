/*
 * Queues a DownloadTaskRequest on the app executor. The argument order differs from the
 * constructor's, which takes type before status and appName last.
 */
package com.dralevo.api;

import com.dralevo.application.MyApp;

public class TaskStatusReporter {
    public static void reportTask(String taskId, String appName, String type, String status) {
        MyApp.getInstance().executorService.execute(new DownloadTaskRequest(taskId, type, status, appName));
    }
}
