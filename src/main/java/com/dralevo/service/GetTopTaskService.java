/*
 * The service is itself the Runnable it re-posts to MyApp.mainHandler every second. Its fields
 * hold one task's state, and each onStartCommand resets them. seconds counts ticks with the
 * package in front, and waited counts ticks before it first gets there. The service stops itself
 * when it reports, when the user leaves early, or on timeout, and onDestroy drops any tick still
 * pending.
 */
package com.dralevo.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dralevo.api.TaskStatusReporter;
import com.dralevo.application.MyApp;

/**
 * Started just before a task's app is opened. Checks once a second, through the usage events,
 * that the app is in front; once it has stayed there need_run_time seconds the task is reported
 * (status "3") and its reward is paid. Leaving it early, or its not coming to the front within
 * WAIT_SECONDS, ends the check without a report.
 */
public class GetTopTaskService extends Service implements Runnable {

    /**
     * Counted in ticks of one second, before the app first comes to the front.
     */
    static final int WAIT_SECONDS = 30;

    String packageName;
    String appName;
    String taskId;
    String source;
    int needRunTime;
    int seconds;
    int waited;
    /**
     * Start of the usage-event window, so events from before this task, such as an earlier launch
     * of the same app, are ignored.
     */
    long startTime;

    /**
     * The extra keys here must match the ones onStartCommand reads.
     */
    public static Intent createIntent(Context context, String packageName, String appName, String taskId,
                                      String source, int needRunTime) {
        Intent intent = new Intent(context, GetTopTaskService.class);
        intent.putExtra("packageName", packageName);
        intent.putExtra("appName", appName);
        intent.putExtra("taskId", taskId);
        intent.putExtra("source", source);
        intent.putExtra("needRunTime", needRunTime);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A newer task replaces the one being checked.
        MyApp.mainHandler.removeCallbacks(this);
        packageName = intent.getStringExtra("packageName");
        appName = intent.getStringExtra("appName");
        taskId = intent.getStringExtra("taskId");
        source = intent.getStringExtra("source");
        needRunTime = intent.getIntExtra("needRunTime", 0);
        // Both counters restart, so a replaced task's progress does not carry over.
        seconds = 0;
        waited = 0;
        startTime = System.currentTimeMillis();
        // The first tick comes a second after start. START_NOT_STICKY keeps a killed check from
        // being restarted.
        MyApp.mainHandler.postDelayed(this, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        // A null top package does not equal packageName, so it counts as not in front.
        if (packageName.equals(getTopPackage())) {
            seconds++;
            // With needRunTime 10, the report goes out on the tenth tick in front; a value of 0 or
            // less reports on the first such tick.
            if (seconds >= needRunTime) {
                TaskStatusReporter.reportTask(taskId, appName, source, "3");
                stopSelf();
                return;
            }
        } else if (seconds > 0 || ++waited > WAIT_SECONDS) {
            stopSelf();
            return;
        }
        MyApp.mainHandler.postDelayed(this, 1000);
    }

    /**
     * The package of the last app moved to the front since the check started, or null.
     */
    String getTopPackage() {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        // All events since startTime are replayed on every tick, and the last MOVE_TO_FOREGROUND
        // wins, so this is the app now in front if one moved there since the start.
        UsageEvents events = manager.queryEvents(startTime, System.currentTimeMillis());
        // A single Event is reused; getNextEvent fills it in place.
        UsageEvents.Event event = new UsageEvents.Event();
        String top = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        return top;
    }

    @Override
    public void onDestroy() {
        MyApp.mainHandler.removeCallbacks(this);
        super.onDestroy();
    }
}
