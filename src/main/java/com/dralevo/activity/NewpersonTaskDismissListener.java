/*
 * Closes the newcomer task dialog passed in at construction, without starting anything else.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class NewpersonTaskDismissListener implements View.OnClickListener {

    final NewpersonTaskActivity activity;
    final AlertDialog dialog;

    NewpersonTaskDismissListener(NewpersonTaskActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
