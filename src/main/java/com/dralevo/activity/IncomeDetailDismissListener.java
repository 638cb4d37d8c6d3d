/*
 * Closes the income detail dialog passed in at construction when its button is clicked; nothing
 * else happens.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class IncomeDetailDismissListener implements View.OnClickListener {

    final IncomeDetailActivity activity;
    final AlertDialog dialog;

    IncomeDetailDismissListener(IncomeDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
