/*
 * Shows the appeal screen's progress dialog. On the first run it creates the dialog and stores it
 * in the activity's progressDialog field, and later runs reuse it. A dialog that is already
 * showing is left alone, so repeated runs never stack dialogs.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class AppealProgressRunnable implements Runnable {

    final AccountAppealActivity activity;

    AppealProgressRunnable(AccountAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog == null) {
            activity.progressDialog = StringUtils.createProgressDialog(activity, null, "请稍候...", false, false, new EmptyCancelListener(this));
        }
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.setMessage("请稍候...");
            activity.progressDialog.show();
        }
    }
}
