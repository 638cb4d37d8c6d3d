/*
 * Form screen for editing a delivery address. It serves as the ShareView through which
 * AddressEditPresenter works: onCreate builds the presenter with the "id" extra and asks it to
 * fill the form, and the save button hands off to the presenter. Province and city live in fields
 * rather than widgets because they come back from ChooseAddressActivity and appear together in one
 * TextView. Progress display, toast messages and the finish with result code 111 are the view
 * operations the presenter calls.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.choose_address.ChooseAddressActivity;
import com.dralevo.presenter.AddressEditPresenter;
import com.dralevo.view2.ShareView;

public class ModifyReceiveAddressActivity extends TrackedActivity implements View.OnClickListener, ShareView {


    EditText nameInput;
    EditText phoneInput;
    EditText postcodeInput;
    EditText detailInput;
    TextView provinceView;
    String province;
    String city;
    AddressEditPresenter addressPresenter;
    ProgressDialog progressDialog;

    @Override
    public String getName() {
        return nameInput.getText().toString();
    }

    @Override
    public void setName(String name) {
        nameInput.setText(name);
    }

    @Override
    public void setProvinceAndCity(String province, String city) {
        this.province = province;
        this.city = city;
        // The two parts are joined with no separator: province "A" and city "B" show as "AB",
        // while getProvince and getCity still return them separately.
        provinceView.setText(province + city);
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public void setPhone(String phone) {
        phoneInput.setText(phone);
    }

    @Override
    public String getPostcode() {
        return postcodeInput.getText().toString();
    }

    @Override
    public void setPostcode(String postcode) {
        postcodeInput.setText(postcode);
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public void setDetail(String detail) {
        detailInput.setText(detail);
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getDetail() {
        return detailInput.getText().toString();
    }


    @Override
    public void showProgress() {
        // The dialog is created once and reused on later calls. It is not cancelable, so the user
        // cannot dismiss it while a save is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers a hideProgress call that arrives before any showProgress.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaved() {
        // Returns result code 111 to whichever screen opened this one, then closes the form.
        setResult(111);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 20150924 is handled, and the requestCode 1 used when opening the picker
        // is not checked. This branch reads the province and city extras from data, so a result
        // with that code must carry them.
        if (resultCode == 20150924) {
            setProvinceAndCity(data.getExtras().getString("province"), data.getExtras().getString("city"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.receive_address_choose_click:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), 1);
                break;
            case R.id.modify://保存收货地址
                addressPresenter.save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address_add_2);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.receive_address_choose_click).setOnClickListener(this);
        findViewById(R.id.modify).setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.receive_address_name);
        phoneInput = (EditText) findViewById(R.id.receive_address_phone);
        postcodeInput = (EditText) findViewById(R.id.receive_address_detail);
        provinceView = (TextView) findViewById(R.id.receive_address_province);
        detailInput = (EditText) findViewById(R.id.receive_address_detail_no);
        // getExtras() must return a Bundle or this line throws. A missing "id" becomes null and is
        // passed on to the presenter unchanged.
        String addressId = getIntent().getExtras().getString("id");
        addressPresenter = new AddressEditPresenter(this, addressId);
        // Runs only after every view is bound, because filling the form goes through the setters
        // that write to those widgets.
        addressPresenter.fillForm();
    }
}
