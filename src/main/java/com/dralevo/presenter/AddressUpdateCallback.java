/*
 * Reports the Bundle from AddressUpdateTask. Progress is hidden first on both paths, then
 * ISSUCCESS leads to onSaved and any other result shows the Bundle's msg string.
 */
package com.dralevo.presenter;

import android.os.Bundle;

class AddressUpdateCallback implements Runnable {

    final AddressUpdateTask task;
    final Bundle result;

    AddressUpdateCallback(AddressUpdateTask task, Bundle result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.presenter.view.hideProgress();
        if (this.result.getBoolean("ISSUCCESS")) {
            this.task.presenter.view.onSaved();
        } else {
            this.task.presenter.view.showMessage(this.result.getString("msg"));
        }
    }
}
