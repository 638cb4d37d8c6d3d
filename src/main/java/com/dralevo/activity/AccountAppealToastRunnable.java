/*
 * Shows, as a toast, the failure message that the appeal callback stored on the activity just
 * before posting this runnable.
 */
package com.dralevo.activity;

import com.dralevo.utils.StringUtils;

class AccountAppealToastRunnable implements Runnable {

    final AccountAppealCallback callback;

    AccountAppealToastRunnable(final AccountAppealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StringUtils.showToast(callback.activity.failedMessage);
    }
}
