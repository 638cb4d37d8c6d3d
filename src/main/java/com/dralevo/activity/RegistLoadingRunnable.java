/*
 * Shows the registration progress dialog, creating it once and keeping it on RegistActivity so
 * later runs reuse it.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class RegistLoadingRunnable implements Runnable {

    final RegistActivity activity;

    RegistLoadingRunnable(final RegistActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.progressDialog == null) {
            activity.progressDialog = StringUtils.createProgressDialog(activity, null, "加载中,请稍候...",
                    false, false, new RegistLoadingCancelListener(RegistLoadingRunnable.this));
        }
        // Also skips show() once the activity is finishing, because showing a dialog on a
        // finishing activity can fail with a bad window token; a dialog that is already visible is
        // left alone.
        if (!activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.setMessage("加载中,请稍候...");
            activity.progressDialog.show();
        }
    }
}
