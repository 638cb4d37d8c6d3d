/*
 * Leaves the Welcome screen for MainTabActivity and finishes Welcome, so it is dropped from the
 * back stack.
 */
package com.dralevo.activity;

import android.content.Intent;

class WelcomeMainRunnable implements Runnable {

    final Welcome welcome;

    WelcomeMainRunnable(final Welcome welcome) {
        this.welcome = welcome;
    }

    public void run() {
        final Intent intent = new Intent(welcome, MainTabActivity.class);
        welcome.startActivity(intent);
        welcome.finish();
    }
}
