/*
 * Delivers the outcome of a bank load to the presenter's view after BankLoadTask posts it.
 */
package com.dralevo.choose_address;

import android.os.Bundle;

class BankLoadResultTask implements Runnable {

  final BankLoadTask task;
  final Bundle result;

  BankLoadResultTask(BankLoadTask task, Bundle result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public void run() {
    // A missing ISSUCCESS key reads as false and so counts as a network error. On success the
    // banks come from the loader, not from the bundle.
    if (result.getBoolean("ISSUCCESS")) {
      task.presenter.view.onLoadEnd();
      task.presenter.view.showBanks(task.presenter.loader.getBanks());
    }else {
      task.presenter.view.onNetworkError();
    }
  }
}
