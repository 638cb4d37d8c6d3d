/*
 * Resets a forgotten password: the user types a phone number, asks for a verification code, then
 * submits the code with a new password. onClick checks the input on the main thread and hands each
 * request to the application executor as a SendCodeRunnable or ChangePasswordRunnable, each given
 * this activity. postShowProgress lets such code raise a loading indicator through the main
 * handler. A result of 1486 from a launched activity is passed on to this activity's caller, and
 * onDestroy dismisses the progress dialog and cancels the countdown timer if either was set.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.CodeCountDownTimer;
import com.dralevo.utils.StringUtils;

public class FindPasswordActivity extends TrackedActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    Button sendCodeButton;
    private Button togglePasswordButton;
    ProgressDialog progressDialog;
    /**
     * Neither this field nor progressDialog is assigned in this class, so both may be null;
     * onDestroy checks each one before cleaning it up.
     */
    CodeCountDownTimer countDownTimer;

    /**
     * It only posts ShowLoadingRunnable to the main handler, so it can be called off the UI
     * thread; the lock serializes callers on this activity.
     */
    final synchronized void postShowProgress() {
        MyApp.mainHandler.post(new ShowLoadingRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result ends this screen. Only code 1486 is also set as this activity's own result,
        // so it reaches one caller further up; other codes finish with no result set.
        switch (resultCode) {
            case 1486: {
                setResult(1486);
                finish();
                break;
            }
            default:{
                finish();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_findPassword_submit: {
                // The phone is sent as typed here; only the send-code path checks its length.
                String phone = phoneInput.getText().toString();
                String code = codeInput.getText().toString();
                String password = passwordInput.getText().toString();
                // getText().toString() does not return null, so the empty-string test is the check
                // that rejects a blank code.
                if(code == null || code.equals("")){
                    StringUtils.showToast("请输入验证码");
                    return;
                }
                // The rule itself is in StringUtils.isValidPassword; the toast describes it as 6
                // to 14 letters or digits.
                if(!StringUtils.isValidPassword(password)){
                    StringUtils.showToast("密码必须是6-14位字母或数字组成");
                    return;
                }
                MyApp.getInstance().executorService.execute(new ChangePasswordRunnable(this, phone,code, password));
                break;
            }
            case R.id.button_findPassword_sendCode:{
                String phone = phoneInput.getText().toString();
                // Only the length is checked: any 11 characters pass, and a 10-digit entry is
                // rejected before any request is made.
                if(phone == null || phone.length() != 11){
                    StringUtils.showToast("请输入正确的手机号码");
                    return;
                }
                MyApp.getInstance().executorService.execute(new SendCodeRunnable(this, phone));
                break;
            }
            case R.id.button_findPassword_toggle:{
                // This equality matches only what the else branch sets, so the first tap shows
                // the password, unless the layout starts with exactly this type.
                if(passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)){
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    togglePasswordButton.setBackgroundResource(R.mipmap.eye_open);
                }else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    togglePasswordButton.setBackgroundResource(R.mipmap.eye_close);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            }
            case R.id.button_find_password_back:{
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        TextView titleView = (TextView) findViewById(R.id.text_find_password_title);
        titleView.setText("重置密码");
        findViewById(R.id.button_find_password_back).setOnClickListener(this);
        findViewById(R.id.text_findPassword_phoneHint).setVisibility(View.GONE);
        phoneInput = (EditText) findViewById(R.id.edit_findPassword_phone);
        codeInput = (EditText) findViewById(R.id.edit_findPassword_code);
        passwordInput = (EditText) findViewById(R.id.edit_findPassword_password);
        sendCodeButton = (Button) findViewById(R.id.button_findPassword_sendCode);
        findViewById(R.id.button_findPassword_submit).setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        togglePasswordButton = (Button) findViewById(R.id.button_findPassword_toggle);
        togglePasswordButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the window goes away avoids a leaked-window error, and
        // cancelling the timer stops further ticks on a destroyed screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
