/*
 * Sends WeChat shares in two forms. shareToWeChat sends a webpage link message on the calling
 * thread, picking link, thumbnail and text from its arguments. shareToWeChatByType hands image
 * shares to worker threads. Both create and register a WeChat API on every call, show a toast and
 * stop when WeChat is not installed, and write tracking ids into static fields of WXEntryActivity
 * before sending.
 */
package com.dralevo.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.model.UserInfo;
import com.dralevo.push.BadgeListener;
import com.dralevo.utils.StringUtils;
import com.dralevo.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {

	/**
	 * Set by every call of the full shareToWeChat overload, and to null when no listener is given.
	 * sendWebpage reads it to register a callback under the request's transaction id.
	 */
	private static BadgeListener shareCallback;
	/**
	 * @param scene : 1 分享到朋友圈
	 *        : 2 分享到微信
	 * @param des 分享文字
	 * @param url 网页链接地址
	 */
	public static void shareToWeChat(Activity context, int scene, String des, String url, String imageUrl, String shareTrackId, String id) {
		// A thumbId of 0 means no override, so the thumbnail is chosen from url.
		shareToWeChat(context, scene, des, url, imageUrl, shareTrackId, id, 0);
	}
	
	public static void shareToWeChat(Activity context, int scene, String des, String url, String imageUrl, String shareTrackId, String id, int thumbId) {
		shareToWeChat(context, scene, des, url, imageUrl, shareTrackId, id, thumbId, null);
	}

	public static void shareToWeChat(Activity context, int scene, String des, String url, String imageUrl, String shareTrackId, String id, int thumbId, BadgeListener listener) {
		
		String appId = "YOUR_WECHAT_APP_ID";
		IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
		api.registerApp(appId);

		if(!api.isWXAppInstalled()) {
			Toast.makeText(context, "您还未安装微信，请先安装后再使用分享功能", Toast.LENGTH_SHORT).show();
			return;
		}

		// These static fields are overwritten by each share, so only the latest share's ids are
		// kept.
		WXEntryActivity.shareTrackId = shareTrackId;
		WXEntryActivity.shareId = id;
		WeChatShare.shareCallback = listener;

		String shareLink, shareText;
		int thumbRes;

		// A null url shares the user's invite page with the invite thumbnail; otherwise the given
		// url is shared with the link thumbnail. A non-zero thumbId then replaces either
		// thumbnail.
		if(url == null) {

			thumbRes = R.mipmap.share_thumb_invite;
			shareLink = "http://www.sharehost.example/share.html?id=" + UserInfo.getUserInfo().getInvite_code();
		}else {
			thumbRes = R.mipmap.share_thumb_link;
			shareLink = url;
		}
		if(thumbId != 0)
			thumbRes = thumbId;

		// imageUrl only decides which text is used when des is missing
		if(imageUrl != null) {
			shareText = des == null ? "来自滑板鞋锁屏的推广链接，点一下呗~" : des;
		}else if(StringUtils.isEmpty(des)){
			shareText = StringUtils.getDefaultShareText();
		}else {
			shareText = des;
		}

		// scene 1 puts the text in the title with an empty description; scene 2 uses an empty title
		// and puts the text in the description. Any other value sends nothing.
		if(scene == 1) {

			// Timeline shares need WeChat to report at least this API level; below it only a toast
			// is shown.
			if (api.getWXAppSupportAPI() >= 0x21020001) {
				sendWebpage(api, shareLink, shareText, "", thumbRes, 1);
			} else {
				Toast.makeText(context, "您的微信版本还不支持分享到朋友圈，请升级到微信最新版本后再使用", Toast.LENGTH_SHORT).show();
			}

		} else if(scene == 2) {

			sendWebpage(api, shareLink, "", shareText, thumbRes, 2);
		}

	}
	
	public static void shareToWeChatByType(Activity activity, String imageUrl, String shareType, String shareTrackId){
		
		String appId = "YOUR_WECHAT_APP_ID";
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
		api.registerApp(appId);
		
		if(!api.isWXAppInstalled()) {
			Toast.makeText(activity, "您还未安装微信，请先安装后再使用分享功能", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Only shareTrackId is written here, so WXEntryActivity.shareId keeps whatever an earlier
		// shareToWeChat set.
		WXEntryActivity.shareTrackId = shareTrackId;
		
		// Types 1 and 2 share the image as loaded, and 5 and 6 share a watermarked copy of size
		// 70. The API level check is made only for type 1, and any other type sends nothing.
		if("1".equals(shareType)){
			if(api.getWXAppSupportAPI() >= 0x21020001)
				startWeChatLocalImageShare(api, imageUrl, shareType); 
			else
				Toast.makeText(activity, "您的微信版本还不支持分享到朋友圈，请升级到微信最新版本后再使用", Toast.LENGTH_SHORT).show();
			

		}else if("2".equals(shareType)){
			startWeChatLocalImageShare(api, imageUrl, shareType);
			
		}else if("5".equals(shareType)){
			
		    startWeChatWatermarkImageShare(api, imageUrl, shareType, 70f);
		    
		}else if("6".equals(shareType)){
			startWeChatWatermarkImageShare(api, imageUrl, shareType, 70f);
		}
	}
	
	private static void startWeChatLocalImageShare(IWXAPI api, String imageUrl, String shareType) {
		
		new WeChatImageShareThread(imageUrl, shareType, api).start();
	}

	private static void startWeChatWatermarkImageShare(IWXAPI api, String imageUrl, String shareType, float diameter) {

		new WeChatWatermarkShareThread(imageUrl, diameter, shareType, api).start();
	}

	/**
	 * The thumbnail resource is decoded, scaled to 90 by 90 and encoded as PNG. The current time
	 * in milliseconds is both the transaction id and the key for the registered callback.
	 */
	private static void sendWebpage(IWXAPI api, String url, String title, String description, int thumbId, int scene) {

		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = url;

		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = title;
		msg.description = description;

		Bitmap bmp = BitmapFactory.decodeResource(MyApp.getInstance().getResources(), thumbId);
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
		msg.thumbData = bitmapToPngBytes(thumbBmp, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ""+System.currentTimeMillis();
		if (shareCallback != null) {
			WXEntryActivity.registerShareCallback(req.transaction, shareCallback);
		}
		req.message = msg;
		if(scene == 1)
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		else if(scene == 2)
			req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
	
	/**
	 * Compresses to PNG at quality 100 in memory and returns null for a null bitmap. With
	 * needRecycle true the bitmap is recycled after compressing, so the caller must not use it
	 * afterwards.
	 */
	public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
		
		if(bmp == null) return null;
		
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }

        return result;
    }
}
