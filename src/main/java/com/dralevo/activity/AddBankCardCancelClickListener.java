/*
 * Cancel handler for AddBankCardActivity's confirmation dialog; it only dismisses the dialog, so
 * nothing is submitted and the activity is not finished.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class AddBankCardCancelClickListener implements View.OnClickListener {

    final AddBankCardActivity activity;

    final AlertDialog dialog;

    AddBankCardCancelClickListener(final AddBankCardActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
    }
}
