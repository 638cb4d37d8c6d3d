/*
 * Makes the back key close both FakeDialogActivity's dialog and the activity, the same way the
 * close button does.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class FakeDialogKeyListener implements DialogInterface.OnKeyListener {

    final FakeDialogActivity activity;

    final AlertDialog dialog;

    FakeDialogKeyListener(final FakeDialogActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public boolean onKey(final DialogInterface dialogInterface, final int keyCode,
                         final KeyEvent event) {

        // Returning true consumes the back key so the dialog's default back handling does not run;
        // every other key returns false and keeps its default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.finish();
            return true;
        }
        return false;
    }
}
