package com.dralevo.presenter;

class ShopInfoCallback implements Runnable {
    final ShopInfoFetchTask task;
    final String result;

    ShopInfoCallback(ShopInfoFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // mainData and extraData are shown only after "200". Otherwise onNetworkError runs and
        // onLoadEnd is skipped.
        if ("200".equals(result)) {
            this.task.presenter.view.showMainData(this.task.presenter.repository.mainData);
            this.task.presenter.view.showExtraData(this.task.presenter.repository.extraData);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
