/*
 * Posted to MyApp.mainHandler by ShareHelper.sendMultiImageShare, and sends its bundle through
 * shareToQzone on the shared Tencent instance. It has no exception handling around the call.
 */
package com.dralevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

final class ShareMultiImageRunnable implements Runnable {

    final Activity activity;
    final Bundle bundle;
    final IUiListener listener;

    ShareMultiImageRunnable(Activity activity, Bundle bundle, IUiListener listener) {
        this.activity = activity;
        this.bundle = bundle;
        this.listener = listener;
    }

    @Override
    public void run() {
        ShareHelper.getTencentApi(activity).shareToQzone(activity, bundle, listener);
    }
}
