/*
 * A full-width, focusable share sheet whose four targets use the title, url and taskId from the
 * last setShareData call. The WeChat targets call WeChatShare directly. The QQ targets start
 * QqShareActivity, which also receives from. Every button, cancel included, closes the sheet after
 * its action, and a touch outside closes it too.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dralevo.R;
import com.dralevo.activity.QqShareActivity;
import com.dralevo.share.WeChatShare;

/**
 * Share sheet: WeChat friends, WeChat moments, QQ and Qzone. Without share data the shares fall
 * back to the user's invite link (WeChatShare and ShareHelper do that for a null url).
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {

    final Activity activity;
    String title;
    String url;
    String taskId;
    /**
     * from reaches only QqShareActivity; the WeChat calls do not take it.
     */
    String from;

    public SharePopup(Activity activity) {
        super(View.inflate(activity, R.layout.popup_share_sheet, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_timeline).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    /**
     * taskId is the read-share task whose forwarding reward follows a completed share; from names
     * the sharing screen.
     */
    public void setShareData(String title, String url, String taskId, String from) {
        this.title = title;
        this.url = url;
        this.taskId = taskId;
        this.from = from;
    }

    public void setShareData(String title, String url, String from) {
        // This form sets taskId to null, so the share carries no read-share task.
        setShareData(title, url, null, from);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                // share_wechat passes 2 and share_timeline passes 1 as WeChatShare's target
                // argument; both pass null for the two arguments after url.
                WeChatShare.shareToWeChat(activity, 2, title, url, null, null, taskId);
                break;
            case R.id.share_timeline:
                WeChatShare.shareToWeChat(activity, 1, title, url, null, null, taskId);
                break;
            case R.id.share_qq:
                // QqShareActivity: type 4 is the QQ share, 3 the Qzone share.
                activity.startActivity(QqShareActivity.newUrlIntent(activity, 4, title, null, url, null, from, null, taskId));
                break;
            case R.id.share_qzone:
                activity.startActivity(QqShareActivity.newUrlIntent(activity, 3, title, null, url, null, from, null, taskId));
                break;
        }
        // Cancel has no case of its own and simply reaches this dismiss.
        dismiss();
    }
}
