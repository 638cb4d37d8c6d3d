/*
 * Dismiss handler for a SettingsActivity dialog; like the cancel and close handlers, it only
 * dismisses the dialog and takes no other action.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class SettingsDismissClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    final AlertDialog dialog;

    SettingsDismissClickListener(final SettingsActivity settings, final AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
    }
}
