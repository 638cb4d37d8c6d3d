/*
 * Sends the registration form: phone, verification code, password, invite code, install channel
 * and an environment JSON tagged "reg". RegisterCallback handles the reply and reads tel and
 * password back from this object's fields.
 */
package com.dralevo.activity;

import com.dralevo.api.HttpClient;
import com.dralevo.api.UserEnvironmentJson;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class RegisterRequestRunnable implements Runnable {

    final RegistActivity activity;
    final String tel;
    final String vercode;
    final String password;
    final String inviteCode;
    RegisterRequestRunnable(RegistActivity activity, String tel, String vercode,
                            String password, String inviteCode) {
        this.activity = activity;
        this.tel = tel;
        this.vercode = vercode;
        this.password = password;
        this.inviteCode = inviteCode;
    }

    @Override
    public void run() {
        // A fresh map is built on each run, so running the same object again sends the same values
        // again.
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("vercode", vercode);
        params.put("password", password);
        params.put("inviteCode", inviteCode);
        params.put("channel", StringUtils.getChannel());
        params.put("pjson", UserEnvironmentJson.toEnvironmentJson("reg"));
        HttpClient.request("https://api.service.example/app/pass/reg", params, new RegisterCallback(this));
    }
}
