/*
 * Cancel listener passed to the after-registration progress dialog; onCancel is empty, so
 * cancelling has no further effect.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

class AfterRegistLoadingCancelListener implements DialogInterface.OnCancelListener {

    final AfterRegistLoadingRunnable owner;

    AfterRegistLoadingCancelListener(final AfterRegistLoadingRunnable owner) {
        this.owner = owner;
    }

    public void onCancel(final DialogInterface dialog) {
    }
}
