/*
 * Sends the chosen sex and birthday to the registration-info endpoint for the current user and
 * routes the reply to AfterRegistSubmitCallback, which reads activity, sex and birthday back from
 * this object.
 */
package com.dralevo.activity;

import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;

import java.util.HashMap;
import java.util.Map;

class AfterRegistSubmitRunnable implements Runnable {

    final AfterRegistActivity activity;
    final String sex;
    final String birthday;

    AfterRegistSubmitRunnable(final AfterRegistActivity activity, final String sex, final String birthday) {
        this.activity = activity;
        this.sex = sex;
        this.birthday = birthday;
    }

    public void run() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("sex", sex);
        params.put("birthday", birthday);

        // The user ID is appended to the path, so UserInfo must already hold the logged-in ID when
        // this runs.
        HttpClient.request("http://api.appserver.example/app/pass/reginfo/" + UserInfo.getUserId(),
                params, new AfterRegistSubmitCallback(AfterRegistSubmitRunnable.this));
    }
}
