/*
 * Drives the phone-and-password login screen. onCreate binds the views and fills in any
 * credentials saved under the default SharedPreferences keys "account" and "password". It also
 * schedules a one-time first-run task and starts an update check. Tapping login checks both
 * fields, shows a loading indicator through the main handler and hands the work to the app
 * executor through LoginResultRunnable; the register button takes a similar path through
 * LoginRequestRunnable. Network work goes through HttpClient: login posts asynchronously to a
 * LoginResponseCallback, while checkRegistered gets the response back directly, so its caller
 * waits on it. Background work reaches the UI by posting to MyApp.mainHandler, never by touching
 * views directly.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.api.HttpClient;
import com.dralevo.api.UserEnvironmentJson;
import com.dralevo.application.MyApp;
import com.dralevo.utils.AppUpdater;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends TrackedActivity implements TextWatcher, View.OnClickListener {
    EditText phoneInput;
    EditText passwordInput;
    ProgressDialog loadingDialog;
    TextView loginFailedMsg;
    private Button clearButton, passwordToggle;
    private Button loginButton;
    String failureMessage = "登录失败";

    // 通过handler在主线程中显示提示
    void showAppealPromptOnUi(Context context, String mobile) {
        // Callable from any thread, because it only queues AppealPromptRunnable. The prompt
        // appears once the main looper runs that post, so the caller never waits for it.
        MyApp.mainHandler.post(new AppealPromptRunnable(this, context, mobile));
    }

    /**
     * Both click paths call this before they submit their background runnable. The progress post
     * is therefore queued on the main looper ahead of anything the worker posts back later.
     */
    private synchronized void showLoading() {
        MyApp.mainHandler.post(new LoginProgressRunnable(this));
    }

    public void onFirstOpen() {


    }

    /**
     * Sends the mobile number, the password and an environment JSON tagged "login" as form fields.
     * The callback gets the same mobile and password, so it can handle the response without
     * reading the input fields again. An exception thrown while starting the request is only
     * printed.
     */
    public void login(String mobile, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("pjson", UserEnvironmentJson.toEnvironmentJson("login"));
        try {
            HttpClient.postAsync("https://api.shoeapp.example/app/pass/login", params, new LoginResponseCallback(this,mobile,password));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The return value is always false, and onClick ignores it. The work itself runs on the shared
     * executor inside LoginRequestRunnable, after the loading post is queued.
     */
    public boolean onRegisterClick() {
        showLoading();
        MyApp.getInstance().executorService.execute(new LoginRequestRunnable(this));
        return false;
    }


    /**
     * 检查是否已经注册
     */
    public Bundle checkRegistered() {
        // Covers every outcome except the two known codes, including a parse exception.
        String msg = "请检查网络";
        Bundle bundle = new Bundle();
        JSONObject json = HttpClient.post("http://api.shoeapp.example/app/pass/regCheck", new HashMap<String, String>());
        try {
            // Code "200" sets ISSUCCESS to true. Code "401" leaves ISSUCCESS unset and replaces
            // the message with the "already registered, log in directly" text. Any other code also
            // leaves ISSUCCESS unset, and Bundle.getBoolean reads an unset key as false.
            if ("200".equals(json.getString("code"))) {
                bundle.putBoolean("ISSUCCESS", true);
            } else if ("401".equals(json.getString("code"))) {
                msg = "注册过，请直接登录！";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is always written, even on success, so callers read both keys from one
        // Bundle. After a "200" it still holds the network-check text.
        bundle.putString("msg", msg);
        return bundle;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on resultCode, not requestCode, so any child screen that returns 1486
        // leads here. NEW_TASK together with CLEAR_TASK starts the tabs in a fresh task and drops
        // the old back stack. Back from the tabs therefore cannot return to this screen, and
        // finish() ends this instance as well.
        switch (resultCode) {
            case 1486:
                Intent intent = new Intent(this, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                onRegisterClick();
                break;
            case R.id.btn_find_password:
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.btn_password_lock:
                // Only the exact visible-password combination counts as plain text. Any other
                // input type is treated as hidden and switched to visible, and the button's
                // background is changed to match.
                if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {//如果当前是明文模式，那么切换成密文显示
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setBackgroundResource(R.drawable.password_lock);
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggle.setBackgroundResource(R.drawable.password_unlock);
                }
                passwordInput.setSelection(passwordInput.getText().length());// 光标移到末尾
                break;

            case R.id.btn_login:
                String phone = phoneInput.getText().toString();
                String password = passwordInput.getText().toString();
                // The phone check runs first and returns, so when both fields are empty only the
                // phone toast appears.
                if (phone == null || phone.equals("")) {
                    StringUtils.showToast("请输入手机号");
                    return;
                } else if (password == null || password.equals("")) {
                    StringUtils.showToast("请输入密码");
                    return;
                }
                showLoading();
                // The phone and password are read on the main thread and passed into the runnable,
                // so the worker never reads the EditTexts itself.
                MyApp.getInstance().executorService.execute(new LoginResultRunnable(this, phone, password));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        try {
            View view = findViewById(R.id.backgroud_image);
            Bitmap bm;
            // Both branches decode the same bitmap; only the setter differs, because setBackground
            // does not exist before API 16. The catch takes any Throwable, so a failed decode,
            // including an OutOfMemoryError, keeps the layout's default background and onCreate
            // carries on.
            if (Build.VERSION.SDK_INT < 16) {// API 16 以下没有 setBackground
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.login_common_bg_2x);
                view.setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
            } else {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.login_common_bg_2x);
                view.setBackground(new BitmapDrawable(getResources(), bm));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        phoneInput = (EditText) findViewById(R.id.mobile_num_input);
        passwordInput = (EditText) findViewById(R.id.password_input);

        findViewById(R.id.btn_register).setOnClickListener(this);

        loginFailedMsg = (TextView) findViewById(R.id.login_failed_msg);

        passwordToggle = (Button) findViewById(R.id.btn_password_lock);
        passwordToggle.setOnClickListener(this);

        findViewById(R.id.btn_find_password).setOnClickListener(this);
        clearButton = (Button) findViewById(R.id.btn_clear_mobile_input);
        loginButton = (Button) findViewById(R.id.btn_login);


        // The activity is its own TextWatcher, and only onTextChanged does any work.
        phoneInput.addTextChangedListener(this);
        loginButton.setOnClickListener(this);
        //用户密码自动输入
        String account = PreferenceManager.getDefaultSharedPreferences(this).getString("account", null);
        String password = PreferenceManager.getDefaultSharedPreferences(this).getString("password", null);
        // A null value means nothing was saved under that key, and the field is left as the layout
        // defines it.
        if (account != null) {
            phoneInput.setText(account);
        }
        if (password != null) {
            passwordInput.setText(password);
        }

        clearButton.setOnClickListener(new LoginClearClickListener(this));

        // The flag defaults to true, so on a fresh install LoginInitRunnable runs once, 500 ms
        // after onCreate. The flag is committed right after the post, so an activity recreated
        // before the delay ends does not post the runnable again.
        boolean first_login_in = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_login_in", true);
        if (first_login_in) {
            // 延时0.5s执行
            MyApp.mainHandler.postDelayed(new LoginInitRunnable(this), 500);
            // 打上已经登录过的flag
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("first_login_in", false).commit();
        }
        // 检查升级
        AppUpdater.checkUpdate(this, false);
    }


    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its window when the
        // activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field instead of s; they hold the same text, because this watcher is only
        // attached to phoneInput. The clear button is invisible while the field is empty and
        // visible as soon as it holds one character.
        String phone = phoneInput.getText().toString();
        if (phone == null || phone.equals("")) {
            //隐藏手机号输入框右边的清除按钮
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            // 显示手机号输入框右边的清除按钮
            clearButton.setVisibility(View.VISIBLE);
        }
    }

}
