/*
 * Handles the appeal prompt's confirm button: it closes the dialog, then opens the account appeal
 * screen with the phone number under the "mobile" extra.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class AppealPromptConfirmListener implements View.OnClickListener {

    final AppealPromptRunnable promptRunnable;
    final AlertDialog dialog;

    AppealPromptConfirmListener(AppealPromptRunnable promptRunnable, AlertDialog dialog) {
        this.promptRunnable = promptRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The intent is built from the prompt's context but started through the login activity
        // that the prompt holds.
        Intent intent = new Intent(promptRunnable.context, AccountAppealActivity.class);
        intent.putExtra("mobile", promptRunnable.mobile);
        promptRunnable.activity.startActivity(intent);
    }
}
