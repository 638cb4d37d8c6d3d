/*
 * Dismisses the dialog, then opens the system notification-listener settings screen by its action
 * string.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class SettingsNotificationClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    final AlertDialog dialog;

    SettingsNotificationClickListener(final SettingsActivity settings, final AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        dialog.dismiss();
        // Any exception from startActivity is swallowed, for example ActivityNotFoundException on
        // a device without that screen, which leaves only the dialog dismissed.
        try {
            final Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            settings.startActivity(intent);
        } catch (final Exception e) {
            // Ignore
        }
    }
}
