/*
 * Builds a watermarked copy of the image on its own thread from the current user's invite code,
 * then sends it to WeChat by file path. The saved file is decoded again only to make a 90 by 90
 * PNG thumbnail. sceneType "5" targets the timeline and "6" the session, matching the types
 * WeChatShare passes in.
 */
package com.dralevo.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

final class WeChatWatermarkShareThread extends Thread {

    final String imageUrl;
    final float watermarkSize;
    final String sceneType;
    final IWXAPI api;

    WeChatWatermarkShareThread(String imageUrl, float watermarkSize, String sceneType, IWXAPI api) {
        this.imageUrl = imageUrl;
        this.watermarkSize = watermarkSize;
        this.sceneType = sceneType;
        this.api = api;
    }

    @Override
    public void run() {

        String localImageUrl = ImageLoader.createWatermarkImage(UserInfo.getUserInfo().getInvite_code(), imageUrl, watermarkSize);

        if (localImageUrl != null) {

            //图片分享
            WXImageObject imgObj = new WXImageObject();
            // The image is referenced by its local path rather than by a bitmap, unlike
            // WeChatImageShareThread.
            imgObj.setImagePath(localImageUrl);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            Bitmap bmp = BitmapFactory.decodeFile(localImageUrl);
            // If the file cannot be decoded, the message is still sent, just without a thumbnail.
            if(bmp != null) {

                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                msg.thumbData = WeChatShare.bitmapToPngBytes(thumbBmp, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ""+SystemClock.uptimeMillis();
            req.message = msg;

            if("5".equals(sceneType))
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            else if("6".equals(sceneType))
                req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);

        } else {
            // On a null path nothing is sent; only a long toast asks the user to free memory and
            // retry.
            ToastUtil.showLong("获取图片失败，请确认内存足够后重试");
        }
    }
}
