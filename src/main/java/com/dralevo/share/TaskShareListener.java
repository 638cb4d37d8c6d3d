/*
 * Listener for task shares started by ShareHelper.shareTaskItem. It shows a short toast for
 * cancel, success or error, and on success reports the task's id through
 * TaskRequestDispatcher.requestLshare.
 */
package com.dralevo.share;

import android.widget.Toast;

import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.model.TaskItem;
import com.dralevo.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class TaskShareListener implements IUiListener {

    final TaskItem item;

    TaskShareListener(TaskItem item) {
        this.item = item;
    }

    @Override
    public void onCancel() {
        ToastUtil.showWithDuration("取消分享", Toast.LENGTH_SHORT);
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showWithDuration("分享成功", Toast.LENGTH_SHORT);
        // Unlike ShareListener, there is no empty check on the id before the request.
        TaskRequestDispatcher.requestLshare(item.id);
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showWithDuration("分享失败: " + uiError.errorMessage, Toast.LENGTH_SHORT);
    }
}
