package com.dralevo.activity;

import android.os.Bundle;

import com.dralevo.application.MyApp;

/**
 * Calls checkRegistered, then posts the result to the main handler for the UI work.
 */
class LoginRegisterCheckRunnable implements Runnable {

    final LoginActivity activity;

    LoginRegisterCheckRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle result = activity.checkRegistered();
        MyApp.mainHandler.post(new LoginRegisterCheckResultRunnable(this, result));
    }
}
