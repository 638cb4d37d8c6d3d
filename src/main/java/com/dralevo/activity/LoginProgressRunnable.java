/*
 * Shows the login loading dialog. It creates the dialog once and keeps it in the activity's
 * loadingDialog field for reuse. A dialog that is already showing is left as is; otherwise its
 * message is reset before it is shown.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class LoginProgressRunnable implements Runnable {

    final LoginActivity activity;

    LoginProgressRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = StringUtils.createProgressDialog(activity, null, "请稍候...", false, false, new LoginProgressCancelListener(this));
        }
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.setMessage("请稍候...");
            activity.loadingDialog.show();
        }
    }
}
