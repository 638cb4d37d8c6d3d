package com.dralevo.presenter;

import android.os.Bundle;

class AddressAddCallback implements Runnable {

    final AddressAddTask task;
    final Bundle result;

    AddressAddCallback(AddressAddTask task, Bundle result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Hidden before branching so a failure also clears it. The failure message is shown as a
        // toast.
        task.presenter.view.hideProgress();
        if (result.getBoolean("ISSUCCESS")) {
            task.presenter.view.onSaved();
        } else {
            task.presenter.view.showSaveMessage(result.getString("msg"));
        }
    }
}
