package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog first, then asks the activity's presenter to remove the address.
 */
class DismissAndCallbackListener  implements View.OnClickListener {

    final ReceiveAddressDetailActivity activity;
    final AlertDialog dialog;

    DismissAndCallbackListener(ReceiveAddressDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.presenter.removeAddress();
    }
}
