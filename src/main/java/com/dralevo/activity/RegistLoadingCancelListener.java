/*
 * Cancel listener passed to the registration progress dialog; onCancel is empty, so cancelling
 * triggers nothing beyond the dialog closing.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

class RegistLoadingCancelListener implements DialogInterface.OnCancelListener {

    final RegistLoadingRunnable loader;

    RegistLoadingCancelListener(final RegistLoadingRunnable loader) {
        this.loader = loader;
    }

    public void onCancel(final DialogInterface dialog) {
    }
}
