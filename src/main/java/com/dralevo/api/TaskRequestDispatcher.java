/*
 * Static entry points that queue this package's request runnables. The immediate ones go straight
 * to the app executor. The lv and zhuan requests are first posted to the main handler and reach
 * the executor only after their delay.
 */
package com.dralevo.api;

import com.dralevo.application.MyApp;
import com.dralevo.model.TaskItem;

public class TaskRequestDispatcher {
    public static void requestShowTaskCount(TaskItem item) {
        MyApp.getInstance().executorService.execute(new ShowTaskCountRequest(item));
    }
    public static void requestRslide(Object price) {
        MyApp.getInstance().executorService.execute(new RslideTaskRequest(price));
    }
    public static void requestLvTaskDelayed(String taskId) {
        // After 5000 ms, the wrapper moves the network call off the main thread onto the executor.
        MyApp.mainHandler.postDelayed(new DelayedLvTaskRequest(taskId), 5000L);
    }
    public static void requestZhuanDelayed(String taskId) {
        // Same hand-off as above, but after 20000 ms.
        MyApp.mainHandler.postDelayed(new DelayedZhuanTaskRequest(taskId), 20000L);
    }
    public static void requestLshare(String taskId) {
        MyApp.getInstance().executorService.execute(new LshareTaskRequest(taskId));
    }
}
