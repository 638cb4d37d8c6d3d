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
        // result Bundle goes to restoreState.
        task.presenter.view.refreshGoods();
        if (result.getBoolean("ISSUCCESS")) {
            task.presenter.view.restoreState(result);
        } else {
            task.presenter.view.showGoodsId(result.getString("msg"));
        }
    }
}
