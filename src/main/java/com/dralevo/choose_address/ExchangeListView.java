/*
 * Contract for a screen showing a loaded exchange list, plus BaseView's load callbacks.
 */
package com.dralevo.choose_address;

import com.dralevo.model.ExchangeBean;
import com.dralevo.view2.BaseView;

import java.util.List;

public interface ExchangeListView extends BaseView {

  void showExchanges(List<ExchangeBean> exchanges);
}
