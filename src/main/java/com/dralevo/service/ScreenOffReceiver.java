/*
 * Runs on the main thread for each screen-off broadcast that DraleVoService registered it for. The
 * checks return early in order: first the switch, then a ringing or active call. The cache is
 * checked before the activity starts, so the flag tells the lock screen where its tasks come from.
 */
package com.dralevo.service;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.dralevo.account.AppSlots;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.activity.LockScreenActivity;

/**
 * Shows the lock screen when the screen goes off, unless the lock switch is off or a call is going
 * on (known only with the phone-state permission). The tasks come from the cache when there is one,
 * which is then refreshed for the next time; otherwise from the server.
 */
class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppSlots.isLockEnabled()) {
            return;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission the call state is never read, so the lock screen shows even
        // during a call.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && telephony.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            return;
        }
        boolean useCache = OpenShowRepository.getCachedOpenShow() != null;
        context.startActivity(LockScreenActivity.createIntent(context, useCache));
        if (useCache) {
            // Starts only after the activity, and only when it used the cache, so the next
            // screen-off finds newer tasks.
            OpenShowRepository.refreshOpenShowInBackground();
        }
    }
}
