/*
 * Collects an account appeal and sends it: onClick checks the reason and email, posts a progress
 * step to the main thread and hands the text to a background executor. submitAppeal posts mobile,
 * content and email as a form to the appeal endpoint, with a callback that holds this activity.
 * showSuccessState then leaves only the success layout visible.
 */
package com.dralevo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dralevo.R;
import com.dralevo.api.HttpClient;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountAppealActivity extends TrackedActivity implements View.OnClickListener {

    EditText appealContentEdit;
    EditText emailEdit;

    String mobile;

    String failedMessage = "申诉失败";

    ProgressDialog progressDialog;
    View formView;
    View errorView;
    View loadingView;
    View successView;

    /**
     * The four state views are meant to show one at a time; this touches views, so it must run on
     * the main thread after onCreate has found them.
     */
    final void showSuccessState() {
        formView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
    }

    /**
     * The runnable is posted to the main handler rather than run here, so it runs on the UI thread
     * after the current click returns.
     */
    private synchronized void postShowProgress() {
        MyApp.mainHandler.post(new AppealProgressRunnable(this));
    }

    public void submitAppeal(String mobile, String reason, String email) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("content", reason);
        params.put("email", email);
        try {
            HttpClient.post("http://api.appservice.example/app/about/appeal", params, new AccountAppealCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_finish:
                finish();
                break;
            case R.id.button_submit:
                String content = appealContentEdit.getText().toString();
                String email = emailEdit.getText().toString();
                // Checks run in order and stop at the first failure: an empty reason, a reason
                // under 10 characters (9 is rejected, 10 passes), an empty email, then an invalid
                // email format.
                if (content == null || content.equals("")) {
                    StringUtils.showToast("请输入申诉信息");
                } else if (content.length() < 10) {
                    StringUtils.showToast("请输入不少于10个字的申诉信息");
                } else if (email == null || email.equals("")) {
                    StringUtils.showToast("请输入邮箱地址");
                } else if (!StringUtils.isValidEmail(email)) {
                    StringUtils.showToast("请输入合法邮箱地址");
                } else {
                    postShowProgress();
                    MyApp.getInstance().executorService.execute(new AppealSubmitRunnable(this, content, email));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_appeal);

        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.button_submit).setOnClickListener(this);
        findViewById(R.id.image_finish).setOnClickListener(this);
        // The launching intent must carry extras with a mobile entry; without extras getExtras
        // returns null and this line throws.
        mobile = getIntent().getExtras().getString("mobile");
        appealContentEdit = (EditText) findViewById(R.id.edit_appeal_content);
        emailEdit = (EditText) findViewById(R.id.edit_email);
        loadingView = findViewById(R.id.layout_loading);
        successView = findViewById(R.id.layout_success);
        formView = findViewById(R.id.layout_form);
        errorView = findViewById(R.id.layout_error);

    }

}
