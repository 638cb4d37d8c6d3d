/*
 * Confirm handler for AddAlipayActivity's dialog: it dismisses the dialog first and then calls
 * submit on the activity's presenter, so the dialog is already closed when submission starts.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class AddAlipayConfirmClickListener implements View.OnClickListener {

    final AddAlipayActivity activity;

    final AlertDialog dialog;

    AddAlipayConfirmClickListener(final AddAlipayActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
        activity.presenter.submit();
    }
}
