package com.dralevo.activity;

import android.view.View;

/**
 * Closes the permission dialog if it exists and is showing; otherwise the click does nothing.
 */
class MainTabDialogDismissListener implements View.OnClickListener {

    final MainTabActivity activity;

    MainTabDialogDismissListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }
}
