/*
 * Publishes a watermarked copy of an image to Qzone. On its own thread it builds the copy from the
 * current user's invite code and the given size. It wraps the local path in a one-element list
 * under "imageUrl" with req_type 3, then posts a QzoneWatermarkShareRunnable carrying that bundle
 * to MyApp.mainHandler.
 */
package com.dralevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.ToastUtil;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

final class QzoneWatermarkShareThread extends Thread {

    final String imageUrl;
    final float watermarkSize;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    QzoneWatermarkShareThread(String imageUrl, float watermarkSize, String appName, Activity activity, IUiListener listener) {
        this.imageUrl = imageUrl;
        this.watermarkSize = watermarkSize;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        String localImageUrl = ImageLoader.createWatermarkImage(UserInfo.getUserInfo().getInvite_code(), imageUrl, watermarkSize);
        if (localImageUrl != null) {
            //图片分享
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            params.putString("appName", appName);
            ArrayList<String> localUrl = new ArrayList<>();
            localUrl.add(localImageUrl);
            params.putStringArrayList("imageUrl", localUrl);
            MyApp.mainHandler.post(new QzoneWatermarkShareRunnable(this, params));
        } else {
            // A null path means the watermarked file could not be made; nothing is published, the
            // listener is never called, and a long toast asks the user to free memory and retry.
            ToastUtil.showLong("获取图片失败，请确认内存足够后重试");
        }
    }
}
