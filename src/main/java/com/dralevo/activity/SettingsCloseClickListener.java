/*
 * Close button for a SettingsActivity dialog: it dismisses the dialog without finishing the
 * activity or changing any setting.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.view.View;

class SettingsCloseClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    final AlertDialog dialog;

    SettingsCloseClickListener(final SettingsActivity settings, final AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
    }
}
