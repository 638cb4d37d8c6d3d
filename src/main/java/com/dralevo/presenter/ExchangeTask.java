package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class ExchangeTask implements Runnable {

    final ShopGoodsPresenter presenter;
    final String goodsId;

    ExchangeTask(ShopGoodsPresenter presenter, String goodsId) {
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        // Address id and recharge number are read from the view here on the worker thread, not on the main
        // thread.
        Bundle result = this.presenter.repository.exchange(goodsId, this.presenter.view.getAddressId(),
                this.presenter.view.getRechargeNumber());
        MyApp.mainHandler.post(new ExchangeCallback(this, result));
    }
}
