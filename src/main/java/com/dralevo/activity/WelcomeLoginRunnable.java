/*
 * Leaves the Welcome screen for LoginActivity and finishes Welcome, so back does not return to it.
 */
package com.dralevo.activity;

import android.content.Intent;

class WelcomeLoginRunnable implements Runnable {

    final Welcome welcome;

    WelcomeLoginRunnable(final Welcome welcome) {
        this.welcome = welcome;
    }

    public void run() {
        final Intent intent = new Intent(welcome, LoginActivity.class);
        welcome.startActivity(intent);
        welcome.finish();
    }
}
