/*
 * Closes the appeal prompt dialog when its cancel button is clicked, and nothing else is started.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class AppealPromptCancelListener implements View.OnClickListener {

    final AppealPromptRunnable promptRunnable;
    final AlertDialog dialog;

    AppealPromptCancelListener(AppealPromptRunnable promptRunnable, AlertDialog dialog) {
        this.promptRunnable = promptRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
