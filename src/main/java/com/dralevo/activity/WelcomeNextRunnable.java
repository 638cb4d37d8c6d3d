/*
 * Picks Welcome's next screen from the login state: logged-in users go through goToMain(1000), and
 * everyone else goes to login.
 */
package com.dralevo.activity;

import com.dralevo.model.UserInfo;

class WelcomeNextRunnable implements Runnable {

    final Welcome welcome;

    WelcomeNextRunnable(final Welcome welcome) {
        this.welcome = welcome;
    }

    public void run() {
        if (UserInfo.isLogined()) {
            welcome.goToMain(1000);
        } else {
            welcome.goToLogin();
        }
    }
}
