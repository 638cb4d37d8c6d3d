/*
 * On click, empties both the phone and password fields of the login screen, leaving other state
 * unchanged.
 */
package com.dralevo.activity;

import android.view.View;

class LoginClearClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClearClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneInput.setText("");
        activity.passwordInput.setText("");
    }
}
