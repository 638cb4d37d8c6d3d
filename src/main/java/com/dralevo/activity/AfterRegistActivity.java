/*
 * Lets a user set sex and birthday, either straight after registering or from elsewhere, with the
 * slow work handed to helper classes that each receive this activity. The date picker uses
 * AfterRegistDateSetListener, and the submit goes to AfterRegistSubmitRunnable on the app
 * executor. The delayed lock-screen step and the loading step are posted to MyApp.mainHandler. The
 * birthday that gets submitted is carried in birthdayText's tag, not its text, and submit refuses
 * to run while that tag is absent. The "password" and "from" intent extras are read in onCreate,
 * and "from" decides whether the submit button keeps its layout label.
 */
package com.dralevo.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

/**
 * 注册完善个人信息
 *
 */
public class AfterRegistActivity extends TrackedActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    Button submitButton;
    RadioButton femaleRadio;
    RadioButton maleRadio;
    RadioGroup sexGroup;
    TextView birthdayText, birthdayHint;
    String from;
    String password;
    ProgressDialog progressDialog;

    /**
     * Tests upper bounds in ascending order, so the first bound the year falls under wins. For
     * 1985, every test up to <1980 fails and <1990 matches, giving "80后". Any year before 1950
     * gets the elder greeting, and any year from 2010 on gets "10后".
     */
    final void setDecadeLabel(TextView hint, int year) {
        String label;
        if (year < 1950) {
            label = "老人家你好";
        } else if (year < 1960) {
            label = "50后";
        } else if (year < 1970) {
            label = "60后";
        } else if (year < 1980) {
            label = "70后";
        } else if (year < 1990) {
            label = "80后";
        } else if (year < 2000) {
            label = "90后";
        } else if (year < 2010) {
            label = "00后";
        } else {
            label = "10后";
        }
        hint.setText(label);
    }

    /**
     * Runs AfterRegistLockScreenRunnable on the main handler after a 1000 ms delay instead of at
     * once.
     */
    final void openLockScreenGuideLater() {
        MyApp.mainHandler.postDelayed(new AfterRegistLockScreenRunnable(this), 1000);
    }

    /**
     * Only the female radio selects the female background and load_color; any other state uses the
     * default hint background and load_color_male.
     */
    final void refreshGenderStyle() {
        if (femaleRadio.isChecked()) {
            birthdayHint.setBackgroundResource(R.drawable.bg_hint_female);
            birthdayHint.setTextColor(getResources().getColor(R.color.load_color));
        } else {
            birthdayHint.setTextColor(getResources().getColor(R.color.load_color_male));
            birthdayHint.setBackgroundResource(R.drawable.bg_hint);
        }
    }

    /**
     * Posting to the main handler lets code on a worker thread bring up the loading UI without
     * touching views off the main thread.
     */
    final synchronized void postShowProgress() {
        MyApp.mainHandler.post(new AfterRegistLoadingRunnable(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.birthdayLayout:
                // The picker opens at 1 January 1970 every time (month 0 is January), not at the
                // birthday currently shown.
                new DatePickerDialog(this, new AfterRegistDateSetListener(this), 1970, 0, 1).show();
                break;
            case R.id.submitButton: {
                // Sex is sent as "2" for female and "1" otherwise.
                String sex = femaleRadio.isChecked() ? "2" : "1";
                // A missing tag becomes an empty string, which the check below turns into a toast
                // with no submit.
                String birthday = birthdayText.getTag() == null ? "" : ("" + birthdayText.getTag());
                if (StringUtils.isEmpty(birthday)) {
                    Toast.makeText(this, "请选择生日", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The submit runs on the app-wide executor, off the main thread, and carries the
                // sex and birthday chosen here.
                MyApp.getInstance().executorService.execute(new AfterRegistSubmitRunnable(this, sex, birthday));
                break;
            }
        }
    }

    /**
     * True only when the "from" extra equals "RegistActivity"; a missing extra counts as not from
     * registration.
     */
    public boolean isFromRegister() {
        return "RegistActivity".equals(from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_after_register);

        password = getIntent().getStringExtra("password");
        from = getIntent().getStringExtra("from");

        submitButton = (Button) findViewById(R.id.submitButton);

        submitButton.setOnClickListener(this);
        findViewById(R.id.birthdayLayout).setOnClickListener(this);
        findViewById(R.id.backButton).setOnClickListener(this);

        femaleRadio = (RadioButton) findViewById(R.id.femaleRadio);
        maleRadio = (RadioButton) findViewById(R.id.maleRadio);

        birthdayText = (TextView) findViewById(R.id.birthdayText);
        birthdayHint = (TextView) findViewById(R.id.birthdayHint);

        sexGroup = (RadioGroup) findViewById(R.id.sexGroup);
        sexGroup.setOnCheckedChangeListener(this);

		// Only a stored sex of "男" preselects male, and any other value, null included, preselects
		// female. The group listener is already set, so this check also triggers
		// refreshGenderStyle.
		if ("男".equals(UserInfo.getUserInfo().getSex())) {
			maleRadio.setChecked(true);
		} else {
			femaleRadio.setChecked(true);
		}

        String birthday = UserInfo.getUserInfo().getBirthday();
        if (!StringUtils.isEmpty(birthday)) {
            birthdayText.setTag(birthday);
            birthdayText.setText(birthday);
        }

        // Outside the registration flow, the submit button's label is replaced with "提交".
        if (!isFromRegister()) {
            submitButton.setText("提交");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the activity goes away so it is not left attached to a
        // destroyed window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        refreshGenderStyle();
    }

}
