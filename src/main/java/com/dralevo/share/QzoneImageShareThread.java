/*
 * Prepares a Qzone image publish on its own thread. It loads the image through ImageLoader,
 * discarding the bitmap, and then looks up the image's cache path. When a path exists, it posts a
 * QzoneImageShareRunnable to MyApp.mainHandler. Unlike the QQ thread, the bundle uses req_type 3
 * and carries the path as a one-element list under "imageUrl".
 */
package com.dralevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.imagecache.ImageLoader;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

final class QzoneImageShareThread extends Thread {

    final String imageUrl;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    QzoneImageShareThread(String imageUrl, String appName, Activity activity, IUiListener listener) {
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {

        ImageLoader.getInstance().loadBitmap(imageUrl, 150, 150, false);
        String localImageUrl = ImageLoader.getCachePath(imageUrl);

        // A null cache path ends the thread without posting anything or calling the listener.
        if (localImageUrl != null) {

            //图片分享
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            params.putString("appName", appName);
            ArrayList<String> localUrl = new ArrayList<>();
            localUrl.add(localImageUrl);
            params.putStringArrayList("imageUrl", localUrl);
            MyApp.mainHandler.post(new QzoneImageShareRunnable(this, params));
        }
    }
}
