/*
 * Stand-in for the Getui push SDK's PushManager, which can't be had here. It connects to no push
 * service: after initialize(), deliver() hands a payload to the app as the push service would, as a
 * broadcast with action ACTION_PUSH to the app's own package, the payload bytes under "payload".
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    public static final String ACTION_PUSH = "com.igexin.sdk.action.PUSH_MESSAGE";
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Delivers a payload; false while initialize() has not run. */
    public boolean deliver(byte[] payload) {
        if (context == null) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_PUSH).setPackage(context.getPackageName()).putExtra("payload", payload));
        return true;
    }
}
