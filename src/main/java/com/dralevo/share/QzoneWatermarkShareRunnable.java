/*
 * Runs on MyApp.mainHandler after QzoneWatermarkShareThread posts it, and passes the bundle to
 * publishToQzone on the shared Tencent instance with the parent's activity and listener, printing
 * any exception.
 */
package com.dralevo.share;

import android.os.Bundle;

class QzoneWatermarkShareRunnable implements Runnable {

    final QzoneWatermarkShareThread parent;
    final Bundle bundle;

    QzoneWatermarkShareRunnable(QzoneWatermarkShareThread parent, Bundle bundle) {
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
