package com.dralevo.choose_address;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class ExchangeLoadTask implements Runnable {

  final ExchangePresenter presenter;
  final String code;

  ExchangeLoadTask(ExchangePresenter presenter, String code) {
    this.presenter = presenter;
    this.code = code;
  }

  @Override
  public void run() {
    // Runs on an executor thread. The result Bundle is posted to MyApp.mainHandler, so the view is
    // called there.
    Bundle result = presenter.loader.loadExchanges(code);
    MyApp.mainHandler.post(new ExchangeLoadResultTask(this, result));
  }
}
