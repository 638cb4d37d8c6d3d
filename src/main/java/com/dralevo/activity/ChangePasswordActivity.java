/*
 * Changes the password through CartBundlePresenter, which the submit button starts with load().
 * The old and new passwords are read through the PhoneCodeView getters, and showProgress,
 * hideProgress, showMessage and onPasswordChanged are the callbacks offered to the presenter. The
 * eye button switches the new-password field between hidden and visible text and leaves the
 * old-password field as it is. On success a toast is shown and the screen closes.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.presenter.CartBundlePresenter;
import com.dralevo.view2.PhoneCodeView;

/**
 * 更改密码页
 * 
 */
public class ChangePasswordActivity extends TrackedActivity implements View.OnClickListener, PhoneCodeView {

	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	Button eyeButton;
	
	CartBundlePresenter presenter;
	
	ProgressDialog progressDialog;

	@Override
	public String getOldPassword() {
		return oldPasswordEdit.getText().toString();
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public String getNewPassword() {
		return newPasswordEdit.getText().toString();
	}

	@Override
	public void onPasswordChanged() {
		// The toast is raised before finish(), so it stays on screen after this activity closes.
		Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();		
		finish();
	}

	@Override
	public void showProgress() {
		// Created once and reused, and not cancelable, so it stays up until hideProgress dismisses
		// it.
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
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.eyeButton:
			// TYPE_TEXT_VARIATION_VISIBLE_PASSWORD is the value the else
			// branch sets, so this tests whether the password is currently shown.
			if(newPasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
				// Hiding sets the text class together with the password variation, while the else
				// branch sets only the visible-password variation. The equality test above matches
				// that exact value.
				newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				eyeButton.setBackgroundResource(R.drawable.eye_off);
			} else {
				newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				eyeButton.setBackgroundResource(R.drawable.eye_on);
			}
			newPasswordEdit.setSelection(newPasswordEdit.getText().length()); // adjust cursor location
			break;
		case R.id.submitButton:
			presenter.load();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_change_password);
		
		findViewById(R.id.backButton).setOnClickListener(this);
		// UI
		findViewById(R.id.submitButton).setOnClickListener(this);
		
		oldPasswordEdit = (EditText) findViewById(R.id.oldPasswordEdit);
		newPasswordEdit = (EditText) findViewById(R.id.newPasswordEdit);
		eyeButton = (Button) findViewById(R.id.eyeButton);
		eyeButton.setOnClickListener(this);
		
		presenter = new CartBundlePresenter(this);
	}
}
