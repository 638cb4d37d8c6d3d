/*
 * Confirms logout. It dismisses the dialog, clears the stored user info and opens Welcome, then
 * finishes settings with a fixed result code that the caller can check.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dralevo.model.UserInfo;

class SettingsLogoutClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    final AlertDialog dialog;

    SettingsLogoutClickListener(final SettingsActivity settings, final AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
        // The user info is cleared before Welcome is started, so the logged-out state is already
        // in place when Welcome runs.
        UserInfo.clearUserInfo();
        settings.startActivity(new Intent(settings, Welcome.class));
        settings.setResult(20150929);
        settings.finish();
    }
}
