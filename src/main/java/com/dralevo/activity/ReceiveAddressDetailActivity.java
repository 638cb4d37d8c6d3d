/*
 * Shows one receive address and lets the user edit it, delete it or toggle its default flag.
 * AddressFormPresenter, built with the "id" extra, fills the fields through the setters and drives
 * the progress, message and closing callbacks. Edit goes through presenter.selectAddress, and
 * openEditor starts the modify screen. close, onSaved and a 111 result from the modify screen all
 * set result 111 before finishing; the back button finishes without setting a result.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.presenter.AddressFormPresenter;
import com.dralevo.view.AddressFormView;

/**
 * Detail screen for the address whose id comes in the "id" extra.
 */
public class ReceiveAddressDetailActivity extends TrackedActivity implements
		OnClickListener, OnCheckedChangeListener, AddressFormView {

	TextView nameView;
	TextView phoneView;
	TextView provinceView;
	TextView detailView;
	TextView zipView;
	CheckBox defaultCheck;
	ProgressDialog progressDialog;
	AddressFormPresenter presenter;

	// "1" when the address is marked as default, "0" otherwise
	@Override
	public String getDefaultFlag() {
		return defaultCheck.isChecked() ? "1" : "0";
	}

	@Override
	public void setReceiverName(String text) {
		nameView.setText(text);
	}

	@Override
	public void setDefaultAddress(boolean checked) {
		defaultCheck.setChecked(checked);

	}

	public void showDeleteDialog() {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		// show() precedes setContentView so the custom view replaces the AlertDialog's default
		// content.
		dlg.show();
		View view = View.inflate(this, R.layout.dialog_delete_receive_address,
				null);
		view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		view.findViewById(R.id.confirm).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Confirm asks the presenter to remove the address and closes the dialog
						// right away, without waiting for the outcome.
						presenter.removeAddress();
						dlg.dismiss();
					}
				});
		dlg.setContentView(view);
	}

	@Override
	public void setPhone(String text) {
		phoneView.setText(text);
	}

	/**
	 * Result 111 makes the list screen re-check its addresses. onSaved returns the same
	 * result.
	 */
	@Override
	public void close() {
		setResult(111);
		finish();
	}

	@Override
	public void setPostcode(String text) {
		zipView.setText(text);
	}

	@Override
	public void onSaved() {
		setResult(111);
		finish();
	}

	@Override
	public void setProvinceAndCity(String text) {
		provinceView.setText(text);
	}

	@Override
	public void setAddressDetail(String text) {
		detailView.setText(text);
	}

	@Override
	public void openEditor(String text) {
		Intent intent = new Intent(this, ModifyReceiveAddressActivity.class);
		intent.putExtra("id", text);
		// Request code 1; a 111 result from the modify screen is passed on in onActivityResult.
		startActivityForResult(intent, 1);
	}

	/**
	 * Created once and not cancelable, so only hideProgress closes it.
	 */
	@Override
	public void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	@Override
	public void showDeleteMessage(String e) {
		Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void hideProgress() {
		// Does nothing when the dialog was never created or is already hidden, so it can be called
		// without a matching showProgress.
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showSaveMessage(String e) {
		Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 111:
			setResult(111);
			finish();
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every state change of the checkbox calls saveAddress at once, whether the user or
		// setDefaultAddress changed it after the listener was attached.
		presenter.saveAddress();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.delete:
			showDeleteDialog();
			break;
		case R.id.edit:
			presenter.selectAddress();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_address_detail);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.delete).setOnClickListener(this);
		findViewById(R.id.edit).setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.receiver_name);
		phoneView = (TextView) findViewById(R.id.receiver_phone);
		provinceView = (TextView) findViewById(R.id.city);
		zipView = (TextView) findViewById(R.id.zip);
		detailView = (TextView) findViewById(R.id.address);
		defaultCheck = (CheckBox) findViewById(R.id.set_default);

		// The intent must carry extras; a missing "id" reaches the presenter as null.
		String id = getIntent().getExtras().getString("id");
		presenter = new AddressFormPresenter(this, id);
		presenter.loadAddress();

		// Attached after loadAddress, so a setDefaultAddress call made during loadAddress itself
		// does not trigger saveAddress.
		defaultCheck.setOnCheckedChangeListener(this);
	}
}
