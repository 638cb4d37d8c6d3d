/*
 * Shows the after-registration progress dialog, creating it on first use and keeping it on the
 * activity so later runs and the submit callback reuse the same instance.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class AfterRegistLoadingRunnable implements Runnable {

    final AfterRegistActivity activity;

    AfterRegistLoadingRunnable(final AfterRegistActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.progressDialog == null) {
            activity.progressDialog = StringUtils.createProgressDialog(activity, null, "请稍候...",
                    false, false, new AfterRegistLoadingCancelListener(AfterRegistLoadingRunnable.this));
        }
        // show() is skipped while the dialog is visible, so repeated posts don't stack; the
        // message is reset each time.
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.setMessage("请稍候...");
            activity.progressDialog.show();
        }
    }
}
