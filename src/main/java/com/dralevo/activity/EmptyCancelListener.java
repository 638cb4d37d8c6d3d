/*
 * Cancel listener with an empty body, so cancelling the dialog runs no extra code beyond the
 * dialog's own closing.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnCancelListener {

    final AppealProgressRunnable owner;

    EmptyCancelListener(AppealProgressRunnable runnable) {
        owner = runnable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
