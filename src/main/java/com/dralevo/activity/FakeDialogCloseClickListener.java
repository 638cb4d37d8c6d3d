/*
 * Close button handler for FakeDialogActivity's dialog: it dismisses the dialog before finishing
 * the activity, so the dialog's window is not left attached to a finishing activity.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class FakeDialogCloseClickListener implements View.OnClickListener {

    final FakeDialogActivity activity;

    final AlertDialog dialog;

    FakeDialogCloseClickListener(final FakeDialogActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
        activity.finish();
    }
}
