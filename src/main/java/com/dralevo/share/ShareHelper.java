/*
 * Entry point for QQ and Qzone sharing. shareToQzone builds a link-share bundle right away and
 * posts a runnable to MyApp.mainHandler. shareTaskItem instead starts one of four worker threads
 * that prepare an image file first and post their own runnable. Both methods store a fresh
 * listener in the static field before sending, and every runnable reaches the SDK through
 * getTencentApi.
 */
package com.dralevo.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.model.TaskItem;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareHelper {

    /**
     * Created by the first getTencentApi call and reused for every later share.
     */
    private static Tencent tencentApi;
    public static String appId = "YOUR_QQ_APP_ID";
    /**
     * Replaced on each shareToQzone or shareTaskItem call, and the same object is also handed to
     * the runnable or thread that sends the share.
     */
    public static IUiListener listener;

    /**
     * The instance is created with the first context passed in, and contexts from later calls are
     * not used.
     */
    public static Tencent getTencentApi(Context context) {

        if (tencentApi == null) {
            tencentApi = Tencent.createInstance(appId, context);
        }
        return tencentApi;
    }

    /**
     * reqType 3 goes through sendMultiImageShare, which ends in the SDK's shareToQzone. reqType 4
     * goes through sendAppShare, which ends in shareToQQ. Any other value only replaces the
     * listener and sends nothing.
     */
    public static void shareToQzone(Activity activity
            , int reqType
            , String contentText
            , String contentUrl
            , String imgUrl
            , ArrayList<String> imgUrlList
            , String weiboContent
            , String shareTrackId
            , String readShareTaskId) {

        listener = new ShareListener(shareTrackId, readShareTaskId);
        String app_name = MyApp.getInstance().getResources().getString(R.string.app_name);

        // a non-null imgUrl is used as the target url of the share
        if (imgUrl == null) {
            // With no image, the target is the invite page keyed by the user's invite code. An
            // empty or null text falls back to the default share text, and a fixed link picture
            // becomes the thumbnail.
            contentUrl = "http://www.sharehost.example/share.html?id=" + UserInfo.getUserInfo().getInvite_code();
            contentText = StringUtils.isEmpty(contentText) ? StringUtils.getDefaultShareText() : contentText;
            imgUrl = "http://www.sharehost.example/static/images/share_link_img.png";
        }else {
            // Here contentText is kept as given, even when empty, and a fixed logo becomes the
            // thumbnail.
            contentUrl = imgUrl;
            imgUrl = "http://www.sharehost.example/static/images/share_logo.gif";
        }

        if (reqType == 3) {

            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imgUrl);

            sendMultiImageShare("滑板鞋锁屏", contentText, contentUrl, imageUrls, app_name, activity, listener);
        } else if (reqType == 4) {

            sendAppShare("滑板鞋锁屏", contentText, contentUrl, imgUrl, app_name, activity, listener);
        }
    }

    /**
     * QQ is checked before Qzone, so an item flagged for both is shared only to QQ, and an item
     * flagged for neither starts nothing. Watermark shares use size 70 and the item's
     * share_img_url.
     */
    public static void shareTaskItem(Activity activity, TaskItem taskItem) {

        String app_name = MyApp.getInstance().getResources().getString(R.string.app_name);
        // A fixed promotional sentence is appended to the app name, and the result is sent as the
        // bundle's appName.
        app_name = app_name + "，每天滑一滑，50元话费不费力~快去下载吧";
        listener = new TaskShareListener(taskItem);
        if (taskItem.isShareToQQ()) {

            if(taskItem.isShareWaterMarkImage()){
                startQQWatermarkImageShare(taskItem.share_img_url, app_name, 70, activity, listener);
            }else {
                startQQImageShare(taskItem.share_img_url, app_name, activity, listener);
            }
        } else if (taskItem.isShareToQzone()) {

            if(taskItem.isShareWaterMarkImage()){
                startQzoneWatermarkImageShare(taskItem.share_img_url, app_name, 70, activity, listener);
            }else {
                startQzoneImageShare(taskItem.share_img_url, app_name, activity, listener);
            }
        }
    }

    /**
     * Each start method only spawns a worker thread; the thread does the image work and later
     * posts to MyApp.mainHandler.
     */
    private static void startQzoneWatermarkImageShare(String imageUrl, String appName, float diameter, Activity activity, IUiListener listener) {

        new QzoneWatermarkShareThread(imageUrl, diameter, appName, activity, listener).start();
    }

    private static void startQzoneImageShare(String imageUrl, String appName, Activity activity, IUiListener listener) {

        new QzoneImageShareThread(imageUrl, appName, activity, listener).start();
    }

    /**
     * When called from shareToQzone, iconUrl is always one of the fixed http image addresses, not
     * a local file.
     */
    private static void sendAppShare(String title, String description, String webUrl, String iconUrl, String appName, Activity activity, IUiListener listener) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);                           //分享的内容类型
        params.putString("title", title);                       //标题
        params.putString("summary", description);               //摘要
        params.putString("targetUrl", webUrl);                  //点击后的跳转URL
        params.putString("imageUrl", iconUrl);                  //图片地址
        params.putString("appName", appName);                   //分享内容来源应用

        MyApp.mainHandler.post(new ShareAppRunnable(activity, params, listener));
    }

    /**
     * Same bundle layout as sendAppShare, but with a list of image URLs under "imageUrl" and no
     * appName entry.
     */
    private static void sendMultiImageShare(String title, String description, String webUrl, ArrayList<String> iconUrls, String appName, Activity activity, IUiListener listener) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);                           //分享的内容类型
        params.putString("title", title);                       //标题
        params.putString("summary", description);               //摘要
        params.putString("targetUrl", webUrl);                  //点击后的跳转URL
        params.putStringArrayList("imageUrl", iconUrls);        //图片地址列表

        MyApp.mainHandler.post(new ShareMultiImageRunnable(activity, params, listener));
    }

    private static void startQQWatermarkImageShare(String imageUrl, String appName, float diameter, Activity activity, IUiListener listener) {

        new QQWatermarkShareThread(imageUrl, diameter, appName, activity, listener).start();
    }

    private static void startQQImageShare(String imageUrl, String appName, Activity activity, IUiListener listener) {

        new QQImageShareThread(imageUrl, appName, activity, listener).start();
    }

}
