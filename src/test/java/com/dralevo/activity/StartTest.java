/*
 * Drives the sign-in screens end to end against the local server from ServerRule: the welcome
 * route, login with its refusals and the blocked-account appeal, registration by SMS code,
 * password recovery and the guide's skip. Each test starts signed out, opens activities with
 * open(), acts through the Screen helpers and follows navigation by reading the last started
 * intent with started() and checking its target with classIs(). Toasts and the loading dialog are
 * checked after each network step, and loadingClosed() is called before moving on wherever a
 * request showed one. State carried from one screen to the next lives only in UserInfo, shared
 * preferences and the server, since every screen is built fresh.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.loadingClosed;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.submit;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.type;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * UserInfo is static and outlives a single test, so it is cleared before each one; the first
     * test relies on this when Welcome sends it to the login screen.
     */
    @Before
    public void signedOut() {
        UserInfo.clearUserInfo();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first requests
     * are in place when the caller gets it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only explicit intents pass, since a null component makes getComponent().getClassName()
     * throw.
     */
    static void classIs(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * A fresh login screen per call means repeated attempts never share typed text or dialogs with
     * earlier ones.
     */
    LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        submit(login, R.id.btn_login, R.id.mobile_num_input, phone, R.id.password_input, password);
        return login;
    }

    @Test
    public void startShowsLoginThenSignInOpensTheTabsAndIsRemembered() {
        server.register("13900000010", "secret1", null);
        // Signed out, Welcome's first move is to start the login screen.
        open(Welcome.class, null);
        classIs(LoginActivity.class, started());

        LoginActivity login = logIn("13900000010", "secret1");
        classIs(MainTabActivity.class, started());
        // Login finishes itself once the tabs are started, so back cannot return to it.
        assertTrue(login.isFinishing());

        // A second launch after signing in checks that the session was remembered; the intent it
        // starts is what the tabs below are built from.
        open(Welcome.class, null);
        // With a rationale reported as needed, the pause and resume below check that resuming does
        // not issue a second permission request: the last request stays the same object.
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ActivityController<MainTabActivity> tabsController = Robolectric.buildActivity(MainTabActivity.class, started()).setup();
        MainTabActivity tabs = tabsController.get();
        Object asked = shadowOf((Activity) tabs).getLastRequestedPermission();
        assertNotNull(asked);
        tabsController.pause().resume();
        assertSame(asked, shadowOf((Activity) tabs).getLastRequestedPermission());
        assertEquals(4, tabs.getTabHost().getTabWidget().getTabCount());
        assertTrue(tabs.getCurrentActivity() instanceof HomeActivity);
        click(tabs, R.id.person_tab);
        assertTrue(tabs.getCurrentActivity() instanceof PersonCenterActivity);

        // The view with id splash_image serves as the task dot: the test waits for it to appear,
        // then expects opening the task screen to hide it.
        View taskDot = tabs.findViewById(R.id.splash_image);
        until(() -> taskDot.getVisibility() == View.VISIBLE);
        open(TaskManageActivity.class, null);
        assertEquals(View.GONE, taskDot.getVisibility());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndSendsABlockedAccountToTheAppeal() {
        server.register("13900000011", "secret1", null);
        logIn("", "secret1");
        toast("请输入手机号");
        logIn("13900000011", "");
        toast("请输入密码");
        // Five wrong passwords in a row; the dialog history is reset each round so that the dialog
        // found after the sixth attempt can only come from that attempt.
        for (int i = 0; i < 5; i++) {
            logIn("13900000011", "wrong" + i);
            toast("密码错误");
            loadingClosed();
            ShadowDialog.reset();
        }
        LoginActivity last = logIn("13900000011", "secret1");
        // A blocked account is expected to leave no password saved in preferences even though the
        // right one was typed.
        assertNull(PreferenceManager.getDefaultSharedPreferences(last).getString("password", null));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        Intent appeal = started();
        classIs(AccountAppealActivity.class, appeal);
        // The appeal screen receives the phone number as the "mobile" extra, and the user stays
        // signed out.
        assertEquals("13900000011", appeal.getStringExtra("mobile"));
        assertFalse(UserInfo.isLogined());
    }

    @Test
    public void appealNeedsTenCharactersAndAValidEmail() {
        AccountAppealActivity appeal = open(AccountAppealActivity.class,
                new Intent().putExtra("mobile", "13900000012"));
        // The three-character text falls under the ten-character minimum.
        submit(appeal, R.id.button_submit, R.id.edit_appeal_content, "太短了", R.id.edit_email, "me@example.com");
        toast("请输入不少于10个字的申诉信息");
        // Fifteen characters pass the length check, so the refusal comes from the address, which
        // has no dot after the @.
        submit(appeal, R.id.button_submit, R.id.edit_appeal_content, "我没有作弊，请帮我解封账号谢谢", R.id.edit_email, "me@example");
        toast("请输入合法邮箱地址");
        // Only the email is retyped; the content field keeps the fifteen-character text from the
        // previous submit.
        submit(appeal, R.id.button_submit, R.id.edit_email, "me@example.com");
        until(() -> appeal.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, appeal.findViewById(R.id.layout_form).getVisibility());
        loadingClosed();
    }

    @Test
    public void registerWithTheSmsCodeThenSexAndBirthdayLandsInTheTabs() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_register);
        Intent registIntent = started();
        RegistActivity regist = open(RegistActivity.class, registIntent);
        // Views here are looked up by raw numeric ids; the wait is for one of them to become
        // visible once the screen has loaded.
        until(() -> regist.findViewById(0x7f0e0095).getVisibility() == View.VISIBLE);

        TextView agreement = (TextView) regist.findViewById(0x7f0e0258);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        classIs(AgreementActivity.class, started());

        submit(regist, 0x7f0e018f, 0x7f0e018d, "13900000013");
        // The send-code button turns disabled after a successful send, which marks the request as
        // done.
        until(() -> !regist.findViewById(0x7f0e018f).isEnabled());
        loadingClosed();
        String code = StubServer.smsCode("13900000013");
        // The wrong code is chosen to differ from the real one: if the server issued 000000 the
        // test sends 111111, otherwise 000000.
        submit(regist, 0x7f0e006b, 0x7f0e018e, code.equals("000000") ? "111111" : "000000", 0x7f0e0190, "secret1");
        toast("验证码错误");
        // Only the code is retyped; the password from the previous submit stays in its field.
        submit(regist, 0x7f0e006b, 0x7f0e018e, code);
        Intent afterIntent = started();
        classIs(AfterRegistActivity.class, afterIntent);

        AfterRegistActivity after = open(AfterRegistActivity.class, afterIntent);
        click(after, R.id.maleRadio);
        click(after, R.id.birthdayLayout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is shown as 5月 in the check below.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "1990年5月20日".equals(((TextView) after.findViewById(R.id.birthdayText)).getText().toString()));
        click(after, R.id.submitButton);
        toast("注册成功");
        loadingClosed();
        // The completed registration ends AfterRegistActivity with result code 1486.
        assertEquals(1486, shadowOf(after).getResultCode());
        assertEquals("男", UserInfo.getUserInfo().getSex());
        // A fresh AfterRegistActivity without an intent shows the male option checked, taken from
        // the saved UserInfo.
        assertTrue(((RadioButton) open(AfterRegistActivity.class, null).findViewById(R.id.maleRadio)).isChecked());
        classIs(LockScreenActivity.class, started());

        // The 1486 result is passed back up the chain: RegistActivity sets the same code on
        // itself, and LoginActivity, on receiving it, opens the tabs with the user signed in.
        shadowOf(regist).receiveResult(afterIntent, 1486, null);
        assertEquals(1486, shadowOf(regist).getResultCode());
        shadowOf(login).receiveResult(registIntent, 1486, null);
        classIs(MainTabActivity.class, started());
        assertTrue(UserInfo.isLogined());
    }

    @Test
    public void findPasswordSetsANewPasswordAndRefusesAnInvalidOne() throws Exception {
        server.register("13900000014", "secret1", null);
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_password_lock);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) login.findViewById(R.id.password_input)).getInputType() & InputType.TYPE_MASK_CLASS);
        click(login, R.id.btn_find_password);
        FindPasswordActivity find = open(FindPasswordActivity.class, started());
        submit(find, R.id.button_findPassword_sendCode, R.id.edit_findPassword_phone, "13900000014");
        // The server records the issued code, so waiting for it to appear confirms the send
        // request arrived.
        until(() -> StubServer.smsCode("13900000014") != null);
        loadingClosed();
        type(find, R.id.edit_findPassword_code, StubServer.smsCode("13900000014"));
        click(find, R.id.button_findPassword_toggle);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) find.findViewById(R.id.edit_findPassword_password)).getInputType() & InputType.TYPE_MASK_CLASS);
        // Two characters fall short of the 6 to 14 characters the refusal message asks for.
        submit(find, R.id.button_findPassword_submit, R.id.edit_findPassword_password, "12");
        toast("密码必须是6-14位字母或数字组成");
        submit(find, R.id.button_findPassword_submit, R.id.edit_findPassword_password, "secret2");
        toast("修改成功");
        // A successful change closes the recovery screen.
        assertTrue(find.isFinishing());
        loadingClosed();
        // Logging in directly with the new password returns code "200", which shows the server
        // stored the change.
        assertEquals("200", HttpClient.post("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000014", "password", "secret2")).getString("code"));
    }

    @Test
    public void afterGuideClosesOnSkip() {
        AfterGuideActivity guide = open(AfterGuideActivity.class, null);
        click(guide, R.id.skip);
        assertTrue(guide.isFinishing());
    }
}
