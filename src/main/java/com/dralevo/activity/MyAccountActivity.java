/*
 * Account settings menu. It shows the invite code, mobile number, sex and birthday from the
 * UserInfo singleton and sends each row to its own screen. The sex and birthday rows both open
 * AfterRegistActivity for a result; when that returns result code 111, both labels are read again
 * from UserInfo rather than from the returned Intent. The payment rows choose between a view
 * screen and an add screen depending on whether an Alipay account or a bank card is already set.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.model.UserInfo;

public class MyAccountActivity extends TrackedActivity implements View.OnClickListener {
    TextView inviteCodeText, mobileText, sexText, birthdayText;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode and ignores requestCode, so any child screen that returns 111
        // refreshes the two labels. Other codes leave them as they are.
        switch (resultCode) {
            case 111:
                sexText.setText(UserInfo.getUserInfo().getSex());
                birthdayText.setText(UserInfo.getUserInfo().getBirthday());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password:// 修改登录密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.birthday_layout:
                // The birthday row and the sex row open the same screen with the same request code
                // 1.
                startActivityForResult(new Intent(this, AfterRegistActivity.class), 1);
                break;
            case R.id.sex_layout:
                startActivityForResult(new Intent(this, AfterRegistActivity.class), 1);
                break;
            case R.id.receive_address:// 收货地址
                startActivity(new Intent(this, ReceiveAddressActivity.class));
                break;
            case R.id.pay_account:
                // The check runs at click time, so after an account is added, the next tap opens
                // the view screen instead of the add screen.
                if (UserInfo.getUserInfo().hasSetAlipay()) {
                    startActivity(new Intent(this, AlipayAccountActivity.class));
                } else {
                    startActivity(new Intent(this, AddAlipayActivity.class));
                }
                break;
            case R.id.bank_account:// 绑定银行卡
                // Same choice as the Alipay row, based on whether a bank account is set in
                // UserInfo.
                if (UserInfo.getUserInfo().hasSetBankAccount()) {
                    startActivity(new Intent(this, BankAccountActivity.class));
                } else {
                    startActivity(new Intent(this, AddBankCardActivity.class));
                }
                break;
            case R.id.my_qrcode:
                startActivity(new Intent(this, MyQRcodeActivity.class));
                break;
            case R.id.btn_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        inviteCodeText = (TextView) findViewById(R.id.invite_code);
        mobileText = (TextView) findViewById(R.id.mobile_num);

        sexText = (TextView) findViewById(R.id.sex);
        birthdayText = (TextView) findViewById(R.id.birthday);

        findViewById(R.id.my_qrcode).setOnClickListener(this);
        findViewById(R.id.my_invite_code).setOnClickListener(this);

        findViewById(R.id.birthphone_num).setOnClickListener(this);
        findViewById(R.id.sex_layout).setOnClickListener(this);
        findViewById(R.id.birthday_layout).setOnClickListener(this);

        findViewById(R.id.receive_address).setOnClickListener(this);
        findViewById(R.id.bank_account).setOnClickListener(this);
        findViewById(R.id.pay_account).setOnClickListener(this);
        findViewById(R.id.change_password).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // These four values are read once when the screen is created; only sex and birthday are
        // refreshed later, in onActivityResult.
        inviteCodeText.setText(UserInfo.getUserInfo().getInvite_code());
        mobileText.setText(UserInfo.getUserInfo().getMobile());
        sexText.setText(UserInfo.getUserInfo().getSex());
        birthdayText.setText(UserInfo.getUserInfo().getBirthday());
    }

}
