/*
 * Starts a bank list load. The view gets onLoadStart first, then a BankLoadTask runs on the app's
 * shared executor and later reports back through the view.
 */
package com.dralevo.choose_address;

import com.dralevo.account.BankListLoader;
import com.dralevo.application.MyApp;

public class BankListPresenter {

  BankListView view;
  BankListLoader loader;

  public BankListPresenter(BankListView view) {
    this.view = view;
    loader = new BankListLoader();
  }

  public void loadBanks() {
    view.onLoadStart();
    MyApp.getInstance().executorService.execute(new BankLoadTask(this));
  }

}
