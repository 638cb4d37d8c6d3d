/*
 * Handles the registration reply: on code 200 it stores the user data, fetches the account by user
 * id, saves it and opens AfterRegistActivity, and otherwise shows a toast. The phone number and
 * password come from the RegisterRequestRunnable that created it.
 */
package com.dralevo.activity;

import android.content.Intent;

import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;
import com.dralevo.api.TaskCallback;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements TaskCallback {

    final RegisterRequestRunnable parent;

    RegisterCallback(RegisterRequestRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.activity.postToUiHandler();
    }

    @Override
    public void onFailure(String message) {
        StringUtils.showToast(message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // getString coerces a numeric code to text, so both 200 and "200" match; a missing key
            // throws JSONException, which is only printed, with no toast.
            if (result.getString("code").equals("200")) {
                UserInfo.setUserInfo(result, parent.tel, parent.password);
                // The account request returns its JSON directly, and null marks a failed fetch.
                JSONObject account = HttpClient
                        .requestJson("https://api.service.example/app/user/account/" + UserInfo.getUserId(), new HashMap<String, String>());
                if (account != null) {
                    UserInfo.addUserInfo(account);
                    UserInfo.saveUserInfo();

                    Intent intent = new Intent(parent.activity, AfterRegistActivity.class);
                    intent.putExtra("password", parent.password);
                    intent.putExtra("from", "RegistActivity");
                    parent.activity.startActivityForResult(intent, 1);
                } else {
                    // Undoes the setUserInfo call above before reporting a fixed failure message.
                    UserInfo.clearUserInfo();
                    onFailure("获取个人信息失败");
                }
            } else {
                onFailure(result.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Skips the dismiss when the activity has no progress dialog.
        if (parent.activity.progressDialog != null)
            parent.activity.progressDialog.dismiss();
    }
}
