/*
 * Runs on MyApp.mainHandler after QQWatermarkShareThread posts it, and passes the bundle to
 * shareToQQ on the shared Tencent instance with the parent's activity and listener.
 */
package com.dralevo.share;

import android.os.Bundle;

class QQWatermarkShareRunnable implements Runnable {

    final QQWatermarkShareThread parent;
    final Bundle bundle;

    QQWatermarkShareRunnable(QQWatermarkShareThread parent, Bundle bundle) {
        this.parent = parent;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            ShareHelper.getTencentApi(parent.activity).shareToQQ(parent.activity, bundle, parent.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
