/*
 * Turns the reply to an account appeal request into UI work posted through MyApp.mainHandler. A
 * "code" of "200" posts the success runnable; any other code, or a request failure, takes the
 * failure path and shows a toast.
 */
package com.dralevo.activity;

import com.dralevo.application.MyApp;
import com.dralevo.api.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AccountAppealCallback implements TaskCallback {

    final AccountAppealActivity activity;

    AccountAppealCallback(final AccountAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(final String message) {
        // The message is stored on the activity rather than passed along, because the posted toast
        // runnable reads failedMessage only when it runs.
        activity.failedMessage = message;
        MyApp.mainHandler.post(new AccountAppealToastRunnable(AccountAppealCallback.this));
    }

    @Override
    public void onSuccess(final JSONObject data) {
        try {
            final String code = data.getString("code");
            if (code.equals("200")) {
                MyApp.mainHandler.post(new AccountAppealSuccessRunnable(AccountAppealCallback.this));
            } else {
                onFailure(data.getString("msg"));
            }
        } catch (final JSONException e) {
            // A reply missing "code", or a non-200 reply missing "msg", only prints the trace and
            // shows nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
