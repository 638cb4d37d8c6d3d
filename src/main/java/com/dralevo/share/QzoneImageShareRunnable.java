/*
 * Runs on MyApp.mainHandler after QzoneImageShareThread posts it, and passes the bundle to
 * publishToQzone on the shared Tencent instance with the parent's activity and listener.
 */
package com.dralevo.share;

import android.os.Bundle;

class QzoneImageShareRunnable implements Runnable {

    final QzoneImageShareThread parent;
    final Bundle bundle;

    QzoneImageShareRunnable(QzoneImageShareThread parent, Bundle bundle) {
        this.parent = parent;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            ShareHelper.getTencentApi(parent.activity).publishToQzone(parent.activity, bundle, parent.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
