/*
 * The screen-off receiver lives exactly as long as the service: it is registered in onCreate and
 * removed in onDestroy. START_STICKY asks the system to recreate the service after it is killed,
 * and each bind gets a new LockServiceBinder.
 */
package com.dralevo.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * The app's long-running service, started by MyApp and Welcome. While it runs, a screen turned off
 * brings up the lock screen (if the lock switch is on); bound clients get MyAidlInterface.
 */
public class DraleVoService extends Service {

    ScreenOffReceiver screenOffReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new ScreenOffReceiver();
        // Screen-off broadcasts reach only receivers registered at runtime like this one, not
        // receivers declared in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LockServiceBinder();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }
}
