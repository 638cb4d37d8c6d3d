/*
 * Handles the send-code request made by SendCodeRequestRunnable, in HttpClient's callback order.
 * onStart calls the activity's postToUiHandler. The reply then either posts the countdown or shows
 * a toast. onComplete, which is posted to the main thread, closes the activity's progress dialog.
 */
package com.dralevo.activity;

import com.dralevo.application.MyApp;
import com.dralevo.api.TaskCallback;
import com.dralevo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the send-code reply. Only code "200" starts the countdown; any other code shows the
 * server's msg.
 */
class RegistSendCodeCallback implements TaskCallback {

    final SendCodeRequestRunnable parent;

    RegistSendCodeCallback(SendCodeRequestRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.activity.postToUiHandler();
    }

    @Override
    public void onFailure(String message) {
        // Used both for HttpClient's network failure and for a non-200 reply, whose msg text is
        // passed in here.
        StringUtils.showToast(message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            if (result.getString("code").equals("200")) {
                // Button changes are posted to MyApp.mainHandler rather than made inside this
                // callback.
                MyApp.mainHandler.post(new RegistCountdownRunnable(this));
            } else {
                onFailure(result.getString("msg"));
            }
        } catch (JSONException e) {
            // Parse errors are only printed, so the button stays enabled and no message is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // progressDialog may be null; the method dismisses it only when it exists.
        if (parent.activity.progressDialog != null)
            parent.activity.progressDialog.dismiss();
    }
}
