/*
 * Closes the newcomer task dialog, then opens the lock screen with the intent built by
 * createNoviceFromPersonalIntent, with all three flags set to true.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class NewpersonTaskConfirmListener implements View.OnClickListener {

    final NewpersonTaskActivity activity;
    final AlertDialog dialog;

    NewpersonTaskConfirmListener(NewpersonTaskActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(LockScreenActivity.createNoviceFromPersonalIntent(activity, true, true, true));
    }
}
