/*
 * Shows the user's Alipay real name, account and mobile, read once from the UserInfo singleton in
 * onCreate. Nothing re-reads them while the screen is open, and the back button, which closes the
 * screen, is the only control handled.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.model.UserInfo;

/**
 * 支付宝账户详情
 * 
 */
public class AlipayAccountActivity extends TrackedActivity implements View.OnClickListener {

	TextView realNameText;
	TextView alipayAccountText;
	TextView alipayMobileText;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_alipay_account);
		
		findViewById(R.id.backButton).setOnClickListener(this);
		
		// UI
		realNameText = (TextView) findViewById(R.id.realNameText);
		alipayAccountText = (TextView) findViewById(R.id.alipayAccountText);
		alipayMobileText = (TextView) findViewById(R.id.alipayMobileText);
		
		// Each value is shown exactly as stored, with no masking, unlike the card and ID numbers
		// on the bank account screen.
		realNameText.setText(UserInfo.getUserInfo().getRealname());
		alipayAccountText.setText(UserInfo.getUserInfo().getZhifb());
		alipayMobileText.setText(UserInfo.getUserInfo().getZhifb_mobile());
	}
}
