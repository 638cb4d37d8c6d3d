/*
 * Closes the dialog and does nothing else, unlike DismissAndCallbackListener, which also asks the
 * presenter to remove the address.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener  implements View.OnClickListener {

    final ReceiveAddressDetailActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(ReceiveAddressDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
