/*
 * Turns the JSON login reply into either a stored user session or a failure message. On success it
 * fetches the account details as a second request.
 */
package com.dralevo.activity;

import com.dralevo.api.HttpClient;
import com.dralevo.api.TaskCallback;
import com.dralevo.model.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login callback. Failures are recorded in failureMessage on the activity for LoginResultRunnable
 * to show. Success stores the user and fetches the account details.
 */
class LoginResponseCallback implements TaskCallback {

    final LoginActivity activity;
    final String account;
    final String password;

    LoginResponseCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String errorMsg) {
        // Only records the message; nothing is shown from here, so a later failure overwrites an
        // earlier one.
        activity.failureMessage = errorMsg;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // Code 402 records the same message that LoginResultRunnable suppresses, and prompts
            // through showAppealPromptOnUi instead.
            if (data.getString("code").equals("402")) {
                onFailure("账号异常");
                activity.showAppealPromptOnUi(activity, account);
            } else if (data.getString("code").equals("200") || data.getString("code").equals("300")) {
                // The user is stored first because the account request path is built from the user
                // id it provides.
                UserInfo.setUserInfo(data, account, password);
                JSONObject accountData = HttpClient.get("https://api.shoe-app.example/app/user/account/" + UserInfo.getUserId(), new HashMap());
                if (accountData != null) {
                    UserInfo.addUserInfo(accountData);
                    UserInfo.saveUserInfo();
                    return;
                }
                // A null account reply undoes the stored login, so the user data does not stay
                // half-filled.
                UserInfo.clearUserInfo();
                onFailure("获取个人信息失败");
                return;
            } else {
                // Any other code passes the reply's "msg" text through as the failure.
                onFailure(data.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing here also covers a failure that happens after setUserInfo has already
            // stored data.
            UserInfo.clearUserInfo();
            onFailure("登录失败");
        }
    }

    @Override
    public void onComplete() {
    }
}
