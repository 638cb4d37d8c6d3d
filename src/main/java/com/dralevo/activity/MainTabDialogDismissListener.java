package com.dralevo.activity;

import android.view.View;

/**
 * Closes the exit dialog if it exists and is showing; otherwise the click does nothing.
 */
class MainTabDialogDismissListener implements View.OnClickListener {

    final MainTabActivity activity;

    MainTabDialogDismissListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            activity.exitDialog.dismiss();
        }
    }
}
