/*
 * Handles the reply to the sex-and-birthday submission started by AfterRegistSubmitRunnable.
 * onStart asks the activity to show its progress dialog, and onComplete dismisses it. A "200"
 * reply saves both values into UserInfo and persists them. It then finishes the activity with a
 * result code that depends on whether the activity was opened from registration. Any other reply,
 * or a failure, shows its message as a toast.
 */
package com.dralevo.activity;

import com.dralevo.model.UserInfo;
import com.dralevo.api.TaskCallback;
import com.dralevo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AfterRegistSubmitCallback implements TaskCallback {

    final AfterRegistSubmitRunnable task;

    AfterRegistSubmitCallback(final AfterRegistSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        task.activity.postShowProgress();
    }

    @Override
    public void onFailure(final String message) {
        StringUtils.showToast(message);
    }

    @Override
    public void onSuccess(final JSONObject data) {
        try {
            final String code = data.getString("code");
            if (code.equals("200")) {
                // The saved values come from the runnable, not from the reply, so the local
                // profile holds exactly what was sent.
                UserInfo.getUserInfo().setSex(task.sex);
                UserInfo.getUserInfo().setBirthday(task.birthday);
                UserInfo.saveSex();
                UserInfo.saveBirthday();

                if (task.activity.isFromRegister()) {
                    task.activity.setResult(1486);
                    task.activity.finish();
                    StringUtils.showToast("注册成功");
                    task.activity.openLockScreenGuideLater();
                } else {
                    task.activity.setResult(111);
                    task.activity.finish();
                }
            } else {
                onFailure(data.getString("msg"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Assumes progressDialog was set by the show path started in onStart before the request
        // completes.
        task.activity.progressDialog.dismiss();
    }
}
