/*
 * Delivers the outcome of an exchange load to the presenter's view after ExchangeLoadTask posts
 * it.
 */
package com.dralevo.choose_address;

import android.os.Bundle;

class ExchangeLoadResultTask implements Runnable {

  final ExchangeLoadTask task;
  final Bundle result;

  ExchangeLoadResultTask(ExchangeLoadTask task, Bundle result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public void run() {
    // A missing ISSUCCESS key reads as false and counts as a network error. On success the list is
    // read from the loader's exchanges field, not from the bundle.
    if (result.getBoolean("ISSUCCESS")) {
      task.presenter.view.onLoadEnd();
      task.presenter.view.showExchanges(task.presenter.loader.exchanges);
    }else {
      task.presenter.view.onNetworkError();
    }
  }
}
