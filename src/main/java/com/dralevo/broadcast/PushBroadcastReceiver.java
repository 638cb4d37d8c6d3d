/*
 * Keeps push listeners in a static map keyed by the caller's key, and delivers each payload only
 * to the listener named by activeKey. addListener registers a listener without changing which one
 * receives pushes. setActiveListener registers a listener and makes it the receiver. After
 * removeListener removes the active entry, pushes are dropped until another listener becomes
 * active.
 */
package com.dralevo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralevo.model.PushBroadcast;
import com.dralevo.push.PushListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the Getui push payload (extra "payload", UTF-8 JSON {"expir": epoch millis, "data": ...})
 * and hands it as a PushBroadcast to the active listener while that listener has push enabled.
 */
public class PushBroadcastReceiver extends BroadcastReceiver {

    static final Map<String, PushListener> listeners = new HashMap<>();
    /**
     * This is null until setActiveListener runs. HashMap.get(null) then finds nothing unless a
     * listener was added under a null key.
     */
    static String activeKey;

    public static void addListener(String key, PushListener listener) {
        listeners.put(key, listener);
    }

    public static void setActiveListener(String key, PushListener listener) {
        listeners.put(key, listener);
        activeKey = key;
    }

    public static void removeListener(String key) {
        listeners.remove(key);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] payload = intent.getByteArrayExtra("payload");
        PushListener listener = listeners.get(activeKey);
        // A push with no payload, with no active listener, or while that listener has push turned
        // off is dropped, not kept for later.
        if (payload == null || listener == null || !listener.isPushEnabled()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(payload, "UTF-8"));
            // A missing or wrongly typed expir or data field throws JSONException, and the push is
            // dropped after the stack trace is printed.
            listener.onPushReceived(new PushBroadcast(json.getLong("expir"), json.getString("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
