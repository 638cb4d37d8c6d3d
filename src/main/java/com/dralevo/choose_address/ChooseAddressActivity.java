/*
 * Screen that lists provinces. onCreate wires the back button and the list adapter, then creates
 * an AddressPresenter, which calls showProvinces to fill the adapter. The adapter must already be
 * on the list before loadAddresses runs, because provinces reach the screen only through the
 * adapter.
 */
package com.dralevo.choose_address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dralevo.R;
import com.dralevo.adapter.ChooseAddressAdapter;

import java.util.List;

public class ChooseAddressActivity extends Activity implements View.OnClickListener, AddressListView {

  ListView listView;
  /**
   * Created with the activity, so it exists before showProvinces can be called.
   */
  ChooseAddressAdapter adapter = new ChooseAddressAdapter();
  AddressPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activty_choose_address);

    this.findViewById(R.id.activity_choose_address_back_btn).setOnClickListener(this);
    listView = this.findViewById(R.id.activity_choose_address_list);
    listView.setAdapter(adapter);
    // Building the presenter parses the province asset synchronously on this thread, and
    // loadAddresses calls showProvinces before onCreate returns.
    presenter = new AddressPresenter(this);
    presenter.loadAddresses();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_choose_address_back_btn :
        finish();
        break;
    }
  }

  @Override
  public void showProvinces(List provinces) {
    adapter.setAllItems(provinces);
  }
}
