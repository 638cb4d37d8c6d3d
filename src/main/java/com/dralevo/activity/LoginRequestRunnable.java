/*
 * Runs the registration check, then posts the result bundle to the main handler, where
 * LoginResponseRunnable closes the dialog and acts on the result.
 */
package com.dralevo.activity;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class LoginRequestRunnable implements Runnable {

    final LoginActivity activity;

    LoginRequestRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle result = activity.checkRegistered();
        MyApp.mainHandler.post(new LoginResponseRunnable(this, result));
    }
}
