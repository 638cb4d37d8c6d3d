/*
 * Registration screen: it collects a phone number, SMS code, password and optional invite code,
 * and hands the send-code and register requests to MyApp's executor service as runnables built
 * with this activity. onCreate wires the buttons to onClick and makes the agreement text
 * clickable. It also creates an InviteRewardPresenter with this activity as its ResultView;
 * showResultDialog, onLoadStart and onLoadEnd implement that interface to fill in the reward text
 * and show the content. A returned result code of 1486 is passed back to the caller, and any other
 * result clears the stored user info; onDestroy releases the progress dialog and countdown timer
 * when they exist.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.CodeCountDownTimer;
import com.dralevo.customerview.ProtocolClickSpan;
import com.dralevo.model.UserInfo;
import com.dralevo.presenter.InviteRewardPresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.ResultView;

public class RegistActivity extends TrackedActivity implements View.OnClickListener,ResultView {

    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText inviteCodeEditText;
    private EditText passwordEditText;
    private TextView rewardTextView;
    private Button passwordToggleButton;
    private View contentView;
    private View loadingView;
    /**
     * Package-private, as are the three fields below; countDownTimer and progressDialog are not
     * assigned in this class, so onDestroy checks them for null.
     */
    Button sendCodeButton;
    CodeCountDownTimer countDownTimer;
    InviteRewardPresenter registPresenter;
    ProgressDialog progressDialog;

    /**
     * Queues a new RegistLoadingRunnable for this activity on MyApp.mainHandler; it is
     * synchronized on the activity, so concurrent callers post one at a time.
     */
    final synchronized void postToUiHandler(){
        MyApp.mainHandler.post(new RegistLoadingRunnable(this));
    }

    @Override
    public void showResultDialog(String message, String thereReward, String noThereReward) {
        // Both amounts must parse as decimal integers or parseInt throws NumberFormatException;
        // the first figure shown is their sum, the total for entering an invite code.
        int total = Integer.parseInt(thereReward) + Integer.parseInt(noThereReward);
        SpannableString span = new SpannableString(
                "注册时填写邀请码可获得"+total
                        +".00元,不填写邀请码也可获得"
                        +noThereReward+".00元,解锁赚钱搞起来!");
        // The span offsets are fixed and assume both amounts are one digit. For example,
        // thereReward "3" and noThereReward "2" give total=5 and 41 characters: grey 0-11, red
        // "5.00元" 11-16, grey 16-27, red "2.00元" 27-32, grey 32-41. Wider amounts shift the text
        // under the colours.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#c5c5c5")),0,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),11,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#c5c5c5")),16,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),27,32,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#c5c5c5")),32,41,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rewardTextView.setText(span);
        // The hint uses the same sum, e.g. "10" and "5" give a hint ending in 15.00元.
        inviteCodeEditText.setHint("填写邀请码奖励"+total+".00元(没有可不填)");
    }

    @Override
    public void onLoadStart() {
        // Only shows the loading view; onLoadEnd hides it again and reveals the content.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code picks the branch; requestCode and data are not read. Code 1486 is
        // forwarded with setResult before finishing, and anything else clears UserInfo and
        // finishes.
        switch (resultCode){
            case 1486:
                setResult(1486);
                finish();
                break;
            default:
                UserInfo.clearUserInfo();
                finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.maintab_activity_head_right_btn:
            case R.id.maintab_activity_head_left_btn:
                finish();
                break;
            case R.id.getverificationcode_btn:
                String phoneNumber = phoneEditText.getText().toString();
                // Only the length is checked, so any 11-character entry starts a send-code request
                // on the executor.
                if(phoneNumber!=null&&phoneNumber.length()==11){
                    MyApp.getInstance().executorService.execute(new SendCodeRequestRunnable(this, phoneNumber));
                }else{
                    StringUtils.showToast("请输入正确的手机号码");
                }
                break;
            case R.id.submit_btn:
                String phoneText = phoneEditText.getText().toString();
                String codeText = codeEditText.getText().toString();
                String passwordText = passwordEditText.getText().toString();
                String inviteCodeText = inviteCodeEditText.getText().toString();
                // Checks stop at the first failure: an empty code first, then
                // StringUtils.isValidPassword; the phone and invite code go out as typed, and an
                // empty invite code is sent as an empty string.
                if(codeText==null||codeText.equals("")){
                    StringUtils.showToast("请输入验证码");
                }else if(!StringUtils.isValidPassword(passwordText)){
                    StringUtils.showToast("密码必须是6-14位字母或数字组成");
                }else{
                    MyApp.getInstance().executorService.execute(new RegisterRequestRunnable(this,phoneText,codeText,passwordText,inviteCodeText));
                }
                break;
            case R.id.userpwd_btn:
                // The else branch sets the visible-password type compared here, so
                // each click toggles between hidden and visible.
                if(passwordEditText.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggleButton.setBackgroundResource(R.mipmap.eye_close);
                }else{
                    passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggleButton.setBackgroundResource(R.mipmap.eye_open);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                passwordEditText.setSelection(passwordEditText.getText().length());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        TextView titleTextView = (TextView)findViewById(R.id.maintab_activity_head_middle);
        titleTextView.setText("帐号注册");
        rewardTextView =(TextView)findViewById(R.id.invite_note_tv);
        TextView protocolTextView = (TextView)findViewById(R.id.agreee_tv);
        final String protocolString = "注册即表示您同意《滑板鞋服务协议》";
        SpannableString span = new SpannableString(protocolString);
        ProtocolClickSpan clickSpan = new ProtocolClickSpan(this);
        // Index 8 is the first character after the eight-character lead-in, so everything from the
        // opening bracket of the agreement title to the end is clickable.
        span.setSpan(clickSpan,8,protocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTextView.setText(span);
        // LinkMovementMethod makes the text view pass taps on to clickable spans in its text.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.maintab_activity_head_left_btn).setOnClickListener(this);
        findViewById(R.id.maintab_activity_head_right_btn).setOnClickListener(this);
        phoneEditText = (EditText)findViewById(R.id.phone_number_edit);
        codeEditText = (EditText)findViewById(R.id.verification_number_edit);
        inviteCodeEditText =(EditText)findViewById(R.id.register_invitecode_tv);
        passwordEditText = (EditText)findViewById(R.id.userpwd);
        sendCodeButton = (Button)findViewById(R.id.getverificationcode_btn);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        passwordToggleButton = (Button)findViewById(R.id.userpwd_btn);
        passwordToggleButton.setOnClickListener(this);
        loadingView =  findViewById(R.id.loading_progressBar);
        contentView = findViewById(R.id.success_lay);
        registPresenter = new InviteRewardPresenter(this);
        registPresenter.fetchInviteReward();
        // Prefills the phone field from StringUtils.getPhoneNumber and moves the caret to its end.
        phoneEditText.setText(StringUtils.getPhoneNumber());
        phoneEditText.setSelection(phoneEditText.length());
    }

    @Override
    protected void onDestroy() {
        // Both objects are released before super.onDestroy; the null checks cover a screen where
        // neither was created.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
