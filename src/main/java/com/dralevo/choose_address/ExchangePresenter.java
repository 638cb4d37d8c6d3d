package com.dralevo.choose_address;

import com.dralevo.account.ExchangeListLoader;
import com.dralevo.application.MyApp;

public class ExchangePresenter {

  ExchangeListView view;
  ExchangeListLoader loader;

  public ExchangePresenter(ExchangeListView view) {
    this.view = view;
    loader = new ExchangeListLoader();
  }

  /**
   * onLoadStart fires before the load is queued. status is passed on to the worker task
   * unchanged.
   */
  public void loadExchanges(String status) {
    view.onLoadStart();
    MyApp.getInstance().executorService.execute(new ExchangeLoadTask(this, status));
  }

}
