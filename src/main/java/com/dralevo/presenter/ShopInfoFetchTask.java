/*
 * Calls loadNotice on a MainPresenter's repository from a worker thread and posts the status
 * string to ShopInfoCallback.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class ShopInfoFetchTask implements Runnable {
    final MainPresenter presenter;

    ShopInfoFetchTask(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadNotice();
        MyApp.mainHandler.post(new ShopInfoCallback(this, result));
    }
}
