/*
 * Closes the loading dialog and acts on the registration check result. On success it opens the
 * registration screen for a result; on failure it shows the returned message as a long toast.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

class LoginResponseRunnable implements Runnable {

    final LoginRequestRunnable requestRunnable;
    final Bundle bundle;

    LoginResponseRunnable(LoginRequestRunnable requestRunnable, Bundle bundle) {
        this.requestRunnable = requestRunnable;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (requestRunnable.activity.loadingDialog != null) {
            requestRunnable.activity.loadingDialog.dismiss();
        }
        // A missing flag counts as failure; the bundle itself must not be null.
        boolean success = bundle.getBoolean("ISSUCCESS", false);
        if (success) {
            Intent intent = new Intent(requestRunnable.activity, RegistActivity.class);
            // Request code 1 identifies this launch when the result comes back.
            requestRunnable.activity.startActivityForResult(intent, 1);
        } else {
            Toast.makeText(requestRunnable.activity, bundle.getString("msg"), Toast.LENGTH_LONG).show();
        }
    }
}
