/*
 * On its own thread, loads the image through ImageLoader at ImageLoader.imageSize in both
 * dimensions. If a bitmap comes back, it sends the bitmap to WeChat as an image message with a 90
 * by 90 PNG thumbnail. WeChatShare.shareToWeChatByType starts it only with sceneType "1"
 * (timeline) or "2" (session). A null bitmap ends the thread without any message or toast.
 */
package com.dralevo.share;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.dralevo.imagecache.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

final class WeChatImageShareThread extends Thread {

    final String imageUrl;
    final String sceneType;
    final IWXAPI api;

    WeChatImageShareThread(String imageUrl, String sceneType, IWXAPI api) {
        this.imageUrl = imageUrl;
        this.sceneType = sceneType;
        this.api = api;
    }

    @Override
    public void run() {

        Bitmap bmp = ImageLoader.getInstance().loadBitmap(imageUrl, ImageLoader.imageSize, ImageLoader.imageSize, false);

        if(bmp != null) {

            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // bitmapToPngBytes recycles only this scaled thumbnail, not bmp.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
            msg.thumbData = WeChatShare.bitmapToPngBytes(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The uptime gives the transaction id; unlike sendWebpage, no callback is registered
            // under it.
            req.transaction = ""+SystemClock.uptimeMillis();
            req.message = msg;

            if("1".equals(sceneType))
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            else if("2".equals(sceneType))
                req.scene = SendMessageToWX.Req.WXSceneSession;

            api.sendReq(req);
        }
    }
}
