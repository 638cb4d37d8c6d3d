package com.dralevo.presenter;

import android.os.Bundle;

class ExchangeCallback implements Runnable {

    final ExchangeTask task;
    final Bundle result;

    ExchangeCallback(ExchangeTask task, Bundle result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Called before branching, so it runs on success and failure alike. On success the whole
        // result Bundle goes to onPurchaseSuccess.
        task.presenter.view.hideProgress();
        if (result.getBoolean("ISSUCCESS")) {
            task.presenter.view.onPurchaseSuccess(result);
        } else {
            task.presenter.view.showMessage(result.getString("msg"));
        }
    }
}
