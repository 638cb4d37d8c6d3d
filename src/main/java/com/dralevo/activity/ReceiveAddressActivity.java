/*
 * The adapter is built with the "ISCHOOSEMODE" extra, which is false when absent, and
 * CartEmptyPresenter.checkEmpty chooses the first view. Adding an address opens
 * AddReceiveAddressActivity for a result. A returned result code of 111 re-checks whether UserInfo
 * holds any receive addresses and switches between list and empty prompt.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.dralevo.R;
import com.dralevo.adapter.ReceiveAddressAdapter;
import com.dralevo.model.UserInfo;
import com.dralevo.presenter.CartEmptyPresenter;
import com.dralevo.view2.VisibilityView;

/**
 * Shows either the address list or an empty prompt. The presenter picks one at start through
 * showEmpty or showList.
 */
public class ReceiveAddressActivity extends TrackedActivity implements
		OnClickListener, VisibilityView {

	ReceiveAddressAdapter adapter;
	ListView addressList;
	CartEmptyPresenter presenter;
	View emptyView;
	View listView;

	@Override
	public void showEmpty() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		// Every switch to the list also reloads the adapter's addresses, so returning from a child
		// refreshes the rows.
		adapter.loadAddresses();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 111:
			// The request code is ignored, so 111 from any child triggers the check; for example,
			// one stored address is enough to show the list.
			boolean hasAddress = UserInfo.getUserInfo()
					.getReceiveAddress().size() != 0;
			if (hasAddress) {
				showList();
			} else {
				showEmpty();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.empty_tip:
		// Both the empty prompt and the bottom button open the add screen for a result.
		case R.id.right_bottom:
			startActivityForResult(new Intent(this,
							AddReceiveAddressActivity.class), 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_address);
		findViewById(R.id.back).setOnClickListener(this);
		addressList = (ListView) findViewById(R.id.list);
		boolean choose = getIntent().getBooleanExtra(
				"ISCHOOSEMODE", false);
		adapter = new ReceiveAddressAdapter(this, choose);
		addressList.setAdapter(adapter);

		emptyView = findViewById(R.id.empty);
		listView = findViewById(R.id.listlayout);
		findViewById(R.id.right_bottom).setOnClickListener(this);
		findViewById(R.id.empty_tip).setOnClickListener(this);
		presenter = new CartEmptyPresenter(this);
		presenter.checkEmpty();
	}
}
