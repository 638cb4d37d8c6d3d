/*
 * Dismisses the activity's dialog only if it exists and is showing, then finishes
 * DownloadTaskActivity in every case.
 */
package com.dralevo.activity;

import android.view.View;

/**
 * 关闭弹出框窗口后的事件监听
 */
class DownloadTaskCloseClickListener implements View.OnClickListener {

    final DownloadTaskActivity activity;

    DownloadTaskCloseClickListener(final DownloadTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.finish();
    }
}
