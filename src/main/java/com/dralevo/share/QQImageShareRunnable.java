/*
 * Runs on MyApp.mainHandler after QQImageShareThread posts it, and passes the prepared bundle to
 * shareToQQ on the shared Tencent instance, using the parent thread's activity and listener.
 */
package com.dralevo.share;

import android.os.Bundle;

class QQImageShareRunnable implements Runnable {

    final QQImageShareThread parent;
    final Bundle bundle;

    QQImageShareRunnable(QQImageShareThread parent, Bundle bundle) {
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
