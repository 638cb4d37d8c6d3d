/*
 * Collects a new shipping address and hands it to AddressBundlePresenter, which the submit button
 * starts with load(). The street, name, phone and postcode are read live from the EditTexts
 * through the PasswordView getters. Province and city sit in fields that are filled only when
 * ChooseAddressActivity returns with result code 20150924. The presenter is given this activity as
 * its view, and the progress, message and onAddressAdded callbacks here are the methods it can
 * reach. onCreate must run before any getter is used, since each getter reads a view bound there.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.choose_address.ChooseAddressActivity;
import com.dralevo.presenter.AddressBundlePresenter;
import com.dralevo.view2.PasswordView;

/**
 * 收货地址添加页
 * 
 */
public class AddReceiveAddressActivity extends TrackedActivity implements View.OnClickListener, PasswordView {

	TextView regionText;
	CheckBox defaultCheckBox;
	
	EditText addressEdit;
	EditText nameEdit;
	EditText phoneEdit;
	EditText postcodeEdit;
	
	/**
	 * Stays null until the region picker returns, so a submit before a region is chosen hands null
	 * to the presenter.
	 */
	String province;
	String city;
	
	AddressBundlePresenter presenter;
	
	ProgressDialog progressDialog;

	@Override
	public String getStreet() {
		return addressEdit.getText().toString();
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public String getName() {
		return nameEdit.getText().toString();
	}

	@Override
	public String getPhone() {
		return phoneEdit.getText().toString();
	}

	@Override
	public String getProvince() {
		return province;
	}

	@Override
	public String getCity() {
		return city;
	}

	@Override
	public String getPostcode() {
		return postcodeEdit.getText().toString();
	}

	@Override
	public void showProgress() {
		// The dialog is created once and reused, and setCancelable(false) stops a back press from
		// dismissing it while it is showing.
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public String getDefaultFlag() {
		// Encodes the checkbox as "1" when checked and "0" when not.
		return defaultCheckBox.isChecked() ? "1" : "0";
	}

	@Override
	public void onAddressAdded() {
		// The caller receives 111 as the result code, and finish() then returns control to that
		// caller.
		setResult(111);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code; any other code, a cancelled pick
		// included, leaves province, city and the label unchanged. The label joins the two names
		// with no separator, so province "A" and city "B" show as "AB".
		switch(resultCode) {
		case 20150924:
			province = data.getExtras().getString("province");
			city = data.getExtras().getString("city");
			regionText.setText(province + city);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.regionLayout:
			startActivityForResult(new Intent(this, ChooseAddressActivity.class), 1);
			break;
		case R.id.submitButton:
			presenter.load();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_add_receive_address);
		
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.regionLayout).setOnClickListener(this);
		findViewById(R.id.submitButton).setOnClickListener(this);
		
		regionText = (TextView) findViewById(R.id.regionText);
		
		addressEdit = (EditText) findViewById(R.id.addressEdit);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		postcodeEdit = (EditText) findViewById(R.id.postcodeEdit);
		defaultCheckBox = (CheckBox) findViewById(R.id.defaultCheckBox);
		
		presenter = new AddressBundlePresenter(this);
	}
}
