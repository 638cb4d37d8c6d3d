/*
 * Listener for link shares started by ShareHelper.shareToQzone. Each outcome shows a short toast,
 * and a completed share also reports the non-empty tracking ids through TaskRequestDispatcher.
 */
package com.dralevo.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareListener implements IUiListener {

    final String shareTrackId;
    final String readShareTaskId;

    /**
     * Either id may be null or empty; onComplete checks each one before using it.
     */
    ShareListener(String shareTrackId, String readShareTaskId) {
        this.shareTrackId = shareTrackId;
        this.readShareTaskId = readShareTaskId;
    }

    @Override
    public void onCancel() {
        ToastUtil.showWithDuration("取消分享", Toast.LENGTH_SHORT);
    }

    @Override
    public void onComplete(Object o) {

        ToastUtil.showWithDuration("分享成功", Toast.LENGTH_SHORT);
        // The two ids are checked separately, so a null or empty one skips only its own
        // request.
        if (!TextUtils.isEmpty(shareTrackId)) {
            TaskRequestDispatcher.requestLshare(shareTrackId);
        }
        if (!TextUtils.isEmpty(readShareTaskId)) {
            TaskRequestDispatcher.requestZhuanDelayed(readShareTaskId);
        }
    }

    @Override
    public void onError(UiError uiError) {
        // errorMessage is concatenated as is, so a null message shows up as the text "null".
        ToastUtil.showWithDuration("分享失败: " + uiError.errorMessage, Toast.LENGTH_SHORT);
    }
}
