/*
 * Closes the lock screen's permission dialog on click, but only when one exists and is showing, so
 * a click with no dialog does nothing.
 */
package com.dralevo.activity;

import android.view.View;

class LockScreenDialogDismissListener implements View.OnClickListener {

    final LockScreenActivity activity;

    LockScreenDialogDismissListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }
}
