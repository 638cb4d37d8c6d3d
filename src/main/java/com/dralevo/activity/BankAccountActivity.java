/*
 * Shows the user's bank card details from the UserInfo singleton, filled in once in onCreate.
 * ImageLoader fetches the bank logo using a file name built from the bank code. The card number
 * and ID number are partly hidden through StringUtils.mask. The back button, which closes the
 * screen, is the only control handled.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

/**
 * 银行卡账户详情
 * 
 */
public class BankAccountActivity extends TrackedActivity implements View.OnClickListener {

	ImageView bankLogo;
	TextView bankNameText;
	TextView cardNumberText;
	TextView realNameText;
	TextView idNumberText;
	TextView areaText;
	TextView branchText;
	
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
		setContentView(R.layout.frag_bank_account);
		
		findViewById(R.id.backButton).setOnClickListener(this);
		// UI
		bankLogo = (ImageView) findViewById(R.id.bankLogo);
		bankNameText = (TextView) findViewById(R.id.bankNameText);
		cardNumberText = (TextView) findViewById(R.id.cardNumberText);
		// Bound to the view id bankRealNameText, which differs from this field's name.
		realNameText = (TextView) findViewById(R.id.bankRealNameText);
		idNumberText = (TextView) findViewById(R.id.idNumberText);
		areaText = (TextView) findViewById(R.id.areaText);
		branchText = (TextView) findViewById(R.id.branchText);

		// The logo file name is the bank code followed by ".png", and ImageLoader.DEFAULT_IMAGE is
		// passed for both image arguments.
		ImageLoader.getInstance().displayImage("http://www.shoes.example/static/images/bank/" + UserInfo.getUserInfo().getBank_code() + ".png", bankLogo, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
		bankNameText.setText(UserInfo.getUserInfo().getBank_name());
		String cardNumber = UserInfo.getUserInfo().getBank_account_num();
		// A null card number throws here at length() before mask runs; for a 16-digit number the
		// bounds passed are 4 and 12.
		cardNumberText.setText(StringUtils.mask(cardNumber, 4, cardNumber.length() - 4));
		realNameText.setText(UserInfo.getUserInfo().getRealname());
		String idNumber = UserInfo.getUserInfo().getSfz_code();
		// Uses the same bounds as the card number, 4 and length minus 4, so an 18-character ID
		// passes 4 and 14; a null ID throws at length().
		idNumberText.setText(StringUtils.mask(idNumber, 4, idNumber.length() - 4));
		areaText.setText(UserInfo.getUserInfo().getArea());
		branchText.setText(UserInfo.getUserInfo().getBankBranch());
	}
}
