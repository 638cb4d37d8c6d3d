/*
 * Stand-in for the QQ share SDK, which can't be had here. It sends nothing anywhere: each share
 * request is kept in `requests`, where a test can read it, and the QQ app is played by
 * AuthActivity, which the request starts for a result and which answers as after a completed
 * share; onActivityResultData then hands that answer to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final int REQUEST_SHARE = 10103;
    /** Each request: its kind ("qq", "qzone", "publish") and its bundle. */
    public static final List<Object[]> requests = new ArrayList<>();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "qq", params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "qzone", params);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "publish", params);
    }

    private void send(Activity activity, String kind, Bundle params) {
        synchronized (requests) {
            requests.add(new Object[]{kind, params});
        }
        activity.startActivityForResult(new Intent(activity, AuthActivity.class), REQUEST_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(new JSONObject());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
