/*
 * One shared instance holds the listeners and the open-task total; listeners are keyed so a screen
 * can replace or remove its own entry. fetchTaskStatus hands loading to TaskStatusFetchTask on the
 * executor. That task writes openTasksTotal and posts this object to the main thread, where run
 * calls every listener, and screens read the dot through updateIndicator. saveIndicatorTime stores
 * the time and calls run directly, so it belongs on the main thread.
 */
package com.dralevo.utils;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.dralevo.application.MyApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the "new tasks" dot of the main tab and the avatar. The dot shows while the user has open
 * download tasks and has not opened the task manager yet today. Registered screens are told on the
 * main thread when that may have changed.
 */
public class TaskManagerNotifier implements Runnable {

    static TaskManagerNotifier instance = new TaskManagerNotifier();

    /**
     * Values are LoginStateListener or AvatarListener, and adding the same key again replaces the
     * earlier listener.
     */
    final Map<String, Object> listeners = new HashMap<String, Object>();
    /**
     * volatile because it is written on the executor thread and read on the main thread.
     */
    volatile double openTasksTotal;

    public static TaskManagerNotifier getInstance() {
        return instance;
    }

    public void addListener(String key, LoginStateListener listener) {
        listeners.put(key, listener);
    }

    public void addListener(String key, AvatarListener listener) {
        listeners.put(key, listener);
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    /**
     * Loads the user's task list in the background, then tells the listeners.
     */
    public void fetchTaskStatus() {
        MyApp.getInstance().executorService.execute(new TaskStatusFetchTask(this));
    }

    /**
     * The task manager has been opened: no dot for the rest of the day.
     */
    public void saveIndicatorTime() {
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .putLong("task_indicator_time", System.currentTimeMillis()).commit();
        run();
    }

    public void updateIndicator(ImageView indicator) {
        indicator.setVisibility(hasNewTask() ? View.VISIBLE : View.GONE);
    }

    boolean hasNewTask() {
        long seen = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).getLong("task_indicator_time", 0);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Days are compared in the device's time zone, so opening the manager at 23:59 hides the
        // dot only until midnight. If no time was ever saved, seen is 0, which falls on another
        // day, so the dot shows whenever the total is above zero.
        return openTasksTotal > 0 && !day.format(new Date(seen)).equals(day.format(new Date()));
    }

    /**
     * Tells every registered screen; runs on the main thread.
     */
    @Override
    public void run() {
        // Walks a copy, so a listener may remove itself while it is being told.
        for (Object listener : listeners.values().toArray()) {
            if (listener instanceof LoginStateListener) {
                ((LoginStateListener) listener).onTaskStatusChanged();
            } else {
                ((AvatarListener) listener).refreshAvatar();
            }
        }
    }
}
