/*
 * Opens the system usage-access settings screen and shows a long toast asking the user to tick the
 * permission. It then dismisses the activity's dialog if it is showing.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dralevo.utils.ToastUtil;

/**
 * 确认开启使用情况访问
 *
 */
class UsageAccessClickListener implements View.OnClickListener {

    final DownloadTaskActivity activity;

    UsageAccessClickListener(final DownloadTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than on top of
        // this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        ToastUtil.showLong("请勾选允许滑板鞋读取使用情况");
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }

}
