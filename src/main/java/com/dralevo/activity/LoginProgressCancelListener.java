/*
 * Cancel callback for the login progress dialog. It does nothing, so cancelling only closes the
 * dialog and takes no further action.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

class LoginProgressCancelListener implements DialogInterface.OnCancelListener {

    final LoginProgressRunnable progressRunnable;

    LoginProgressCancelListener(LoginProgressRunnable progressRunnable) {
        this.progressRunnable = progressRunnable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
