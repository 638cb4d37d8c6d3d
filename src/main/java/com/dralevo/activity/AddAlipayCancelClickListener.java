/*
 * Cancel handler for AddAlipayActivity's confirmation dialog: it only dismisses the dialog, so
 * nothing is submitted and the activity stays open.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class AddAlipayCancelClickListener implements View.OnClickListener {

    final AddAlipayActivity activity;

    final AlertDialog dialog;

    AddAlipayCancelClickListener(final AddAlipayActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
    }
}
