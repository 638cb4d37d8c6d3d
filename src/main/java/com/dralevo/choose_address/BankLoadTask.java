/*
 * Runs the blocking bank load on the executor's thread. It then posts a BankLoadResultTask to
 * MyApp.mainHandler so that the view is updated from that handler's thread.
 */
package com.dralevo.choose_address;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class BankLoadTask implements Runnable {

  final BankListPresenter presenter;

  BankLoadTask(BankListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    Bundle result = presenter.loader.loadBanks();
    MyApp.mainHandler.post(new BankLoadResultTask(this, result));
  }
}
