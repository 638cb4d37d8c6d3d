/*
 * Requests a registration verification code for the given phone number, sending an environment
 * JSON tagged for code requests; RegistSendCodeCallback receives the reply with this runnable as
 * its parent.
 */
package com.dralevo.activity;

import com.dralevo.api.HttpClient;
import com.dralevo.api.UserEnvironmentJson;

import java.util.HashMap;
import java.util.Map;

class SendCodeRequestRunnable implements Runnable {

    final RegistActivity activity;
    final String tel;

    SendCodeRequestRunnable(RegistActivity activity, String tel) {
        this.activity = activity;
        this.tel = tel;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("pjson", UserEnvironmentJson.toEnvironmentJson("typeverificationcode_regist"));
        HttpClient.request("https://api.service.example/app/sms/vercode", params, new RegistSendCodeCallback(this));
    }
}
