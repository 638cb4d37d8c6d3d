/*
 * Builds the change-password request from the phone number, verification code and new password,
 * then sends it with ChangePasswordCallback. That callback receives this runnable and so can reach
 * its activity and fields.
 */
package com.dralevo.activity;

import com.dralevo.api.HttpClient;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRunnable implements Runnable {

    final FindPasswordActivity activity;
    final String mobile;
    final String vercode;
    final String password;

    ChangePasswordRunnable(final FindPasswordActivity activity,
                           final String mobile, final String vercode, final String password) {

        this.activity = activity;
        this.mobile = mobile;
        this.vercode = vercode;
        this.password = password;
    }

    @Override
    public void run() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("vercode", vercode);
        params.put("password", password);
        // The same password is sent as repassword, so the two always match; any check that two
        // typed entries agree has to be done by the caller before this object is built.
        params.put("repassword", password);

        HttpClient.request("https://api.appserver.example/app/pass/changePassword", params,
                new ChangePasswordCallback(ChangePasswordRunnable.this));
    }
}
