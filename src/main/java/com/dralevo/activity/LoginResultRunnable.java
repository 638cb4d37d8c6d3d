package com.dralevo.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

/**
 * Runs login, then either opens the main tabs or shows the failure message.
 */
class LoginResultRunnable implements Runnable {

    final LoginActivity activity;
    final String account;
    final String password;

    LoginResultRunnable(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        activity.login(account, password);
        // The login state is read as soon as login returns.
        if (!UserInfo.isLogined()) {
            // No toast for the 402 message; LoginResponseCallback prompts through
            // showAppealPromptOnUi in that case.
            if (!"账号异常".equals(activity.failureMessage)) {
                StringUtils.showToast(activity.failureMessage);
            }
        } else {
            //保存用户密码
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("account", account).putString("password", password).commit();
            activity.finish();
            Intent intent = new Intent(activity, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK together with CLEAR_TASK leaves no older activity behind the main tabs.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // The loading dialog closes on both success and failure, on the main thread after
        // LoginProgressRunnable has shown it.
        MyApp.mainHandler.post(() -> {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        });
    }
}
