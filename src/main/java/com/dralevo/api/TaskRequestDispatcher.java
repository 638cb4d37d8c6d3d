package com.dralevo.api;

import com.dralevo.application.MyApp;
import com.dralevo.model.TaskItem;

public class TaskRequestDispatcher {
    public static void requestShowTaskCount(TaskItem item) {
        MyApp.getInstance().executorService.execute(new ShowTaskCountRequest(item));
    }
    public static void requestRslide(Object item) {
        MyApp.getInstance().executorService.execute(new RslideTaskRequest(item));
    }
    public static void requestLvTaskDelayed(String item) {
        MyApp.mainHandler.postDelayed(new DelayedLvTaskRequest(item), 5000L);
    }
    public static void requestZhuanDelayed(String item) {
        MyApp.mainHandler.postDelayed(new DelayedZhuanTaskRequest(item), 20000L);
    }
    public static void requestLshare(String item) {
        MyApp.getInstance().executorService.execute(new LshareTaskRequest(item));
    }
}
