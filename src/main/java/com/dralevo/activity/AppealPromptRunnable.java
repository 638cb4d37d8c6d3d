/*
 * Builds and shows the appeal prompt dialog for a given phone number. Its confirm and cancel
 * buttons get listeners that share the same dialog, so either one can close it.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dralevo.R;

class AppealPromptRunnable implements Runnable {

    final LoginActivity activity;
    final Context context;
    final String mobile;

    AppealPromptRunnable(LoginActivity activity, Context context, String mobile) {
        this.activity = activity;
        this.context = context;
        this.mobile = mobile;
    }

    @Override
    public void run() {
        View dialogView = View.inflate(context, R.layout.dialog_appeal_prompt, null);

        AlertDialog dialog = new AlertDialog.Builder(context).create();

        View confirmButton = dialogView.findViewById(R.id.dialog_sure);
        confirmButton.setOnClickListener(new AppealPromptConfirmListener(this, dialog));

        View cancelButton = dialogView.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(new AppealPromptCancelListener(this, dialog));

        // Touching outside the dialog does not close it, so only the two buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // This runs after show because an AlertDialog sets up its own content when it is first
        // shown; setting the custom view afterwards makes it replace that content.
        dialog.setContentView(dialogView);
    }
}
