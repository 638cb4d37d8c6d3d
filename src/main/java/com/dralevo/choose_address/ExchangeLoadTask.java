/*
 * Runs the exchange load for one status string on the executor's thread. It posts the resulting
 * bundle, wrapped in an ExchangeLoadResultTask, to MyApp.mainHandler.
 */
package com.dralevo.choose_address;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class ExchangeLoadTask implements Runnable {

  final ExchangePresenter presenter;
  final String status;

  ExchangeLoadTask(ExchangePresenter presenter, String status) {
    this.presenter = presenter;
    this.status = status;
  }

  @Override
  public void run() {
    Bundle result = presenter.loader.loadExchanges(status);
    MyApp.mainHandler.post(new ExchangeLoadResultTask(this, result));
  }
}
