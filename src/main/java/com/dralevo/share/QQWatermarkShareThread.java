/*
 * Shares a watermarked copy of an image to QQ. On its own thread it builds the copy from the
 * current user's invite code and the given watermark size. It then puts the local file path in a
 * bundle and posts a QQWatermarkShareRunnable to MyApp.mainHandler.
 */
package com.dralevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.ToastUtil;
import com.tencent.tauth.IUiListener;

final class QQWatermarkShareThread extends Thread {

    final String imageUrl;
    final float watermarkSize;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    QQWatermarkShareThread(String imageUrl, float watermarkSize, String appName, Activity activity, IUiListener listener) {

        this.imageUrl = imageUrl;
        this.watermarkSize = watermarkSize;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {

        // ShareHelper passes 70 as the size; a null result means no image file could be made.
        String localImageUrl = ImageLoader.createWatermarkImage(UserInfo.getUserInfo().getInvite_code(), imageUrl, watermarkSize);

        if (localImageUrl != null) {

            //图片分享
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", localImageUrl);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            MyApp.mainHandler.post(new QQWatermarkShareRunnable(this, params));
        } else {
            // Nothing is sent in this case and the listener is never called; only a long toast
            // asks the user to free memory and retry.
            ToastUtil.showLong("获取图片失败，请确认内存足够后重试");
        }
    }
}
