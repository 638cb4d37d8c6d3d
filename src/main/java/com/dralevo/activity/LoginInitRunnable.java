package com.dralevo.activity;

/**
 * Calls onFirstOpen on the activity when run.
 */
class LoginInitRunnable implements Runnable {

    final LoginActivity activity;

    LoginInitRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onFirstOpen();
    }
}
