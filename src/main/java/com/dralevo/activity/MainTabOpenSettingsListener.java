/*
 * Opens system settings from the main tab screen's permission dialog. It falls back from this
 * app's details page to the app list and then to the main settings page.
 */
package com.dralevo.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dralevo.application.MyApp;
import com.dralevo.utils.ToastUtil;

class MainTabOpenSettingsListener implements View.OnClickListener {

    final MainTabActivity activity;

    MainTabOpenSettingsListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @TargetApi(23)
    @Override
    public void onClick(View v) {
        try {
            // The "package:" URI with this app's package name points the details page at this app.
            // startActivity throws when nothing handles the intent, which triggers the next
            // fallback.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + MyApp.getInstance().getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                activity.startActivity(intent);
            } catch (Exception e2) {
                try {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    activity.startActivity(intent);
                } catch (Exception e3) {
                    // Reached only when none of the three settings pages could be started.
                    ToastUtil.showLong("打开系统设置页面失败");
                }
            }
        }
        // The permission dialog is dismissed whether or not any settings page opened.
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }
}
