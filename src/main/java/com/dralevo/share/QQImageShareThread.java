/*
 * Prepares a QQ image share on its own thread. It loads the image through ImageLoader, discards
 * the returned bitmap, and then asks ImageLoader for the image's cache path. When a path exists,
 * it builds the share bundle and posts a QQImageShareRunnable to MyApp.mainHandler, and that
 * runnable reads this thread's activity and listener.
 */
package com.dralevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.imagecache.ImageLoader;
import com.tencent.tauth.IUiListener;

final class QQImageShareThread extends Thread {

    final String imageUrl;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    QQImageShareThread(String imageUrl, String appName, Activity activity, IUiListener listener) {

        this.imageUrl = imageUrl;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {

        ImageLoader.getInstance().loadBitmap(imageUrl, 150, 150, false);
        String localImageUrl = ImageLoader.getCachePath(imageUrl);

        // A null cache path ends the thread silently: nothing is posted and the listener is never
        // called.
        if (localImageUrl != null) {

            //图片分享
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", localImageUrl);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            MyApp.mainHandler.post(new QQImageShareRunnable(this, params));
        }
    }
}
