/*
 * Contract for a screen that shows a loaded list of banks, plus BaseView's load callbacks.
 */
package com.dralevo.choose_address;

import com.dralevo.model.BankBean;
import com.dralevo.view2.BaseView;

import java.util.List;

public interface BankListView extends BaseView {

  void showBanks(List<BankBean> banks);
}
