/*
 * Drives the account screens as Robolectric activities against the stub: the person center, my
 * account and its QR page, password change, and Alipay and bank card binding. Screen supplies
 * clicking, typing, waiting and toast checks, and the helpers here read text, check which activity
 * a click started, and build an activity. Results between screens are handed over with
 * receiveResult, so the activity that would return a result is never run; its answer is made up by
 * the test.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.type;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.TaskManagerNotifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares by class name against the intent that Screen.started returns after the click.
     */
    static void opens(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so views are laid out and any
     * loading begun on resume has started.
     */
    static <T extends Activity> T screen(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void personCenterShowsCodeBalanceNewTaskDotAndOpensEachEntry() {
        server.signIn("13900000121", "secret1");
        PersonCenterActivity center = screen(PersonCenterActivity.class);
        // The views with ids name and phone hold the invite code and the balance.
        assertEquals(UserInfo.getUserInfo().getInvite_code(), text(center, R.id.name));
        assertEquals("1.00", text(center, R.id.phone));
        // The task status is fetched here, and the dot appears only after its reply arrives, hence
        // the wait.
        TaskManagerNotifier.getInstance().fetchTaskStatus();
        until(() -> center.taskIndicator.getVisibility() == View.VISIBLE);
        // entries and screens are parallel arrays: entry i must open screens[i], so the two have
        // to be changed together.
        int[] entries = {R.id.tixian, R.id.erweima, R.id.shouyi, R.id.duihuan, R.id.task_manager, R.id.activity_board, R.id.settings, R.id.about};
        Class<?>[] screens = {MyAccountActivity.class, MyQRcodeActivity.class, IncomeDetailActivity.class, ExchangeActivity.class,
                TaskManageActivity.class, ActivityBoardActivity.class, SettingsActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            opens(center, entries[i], screens[i]);
        }
    }

    @Test
    public void myAccountShowsTheProfileOpensItsScreensAndTheQrPageShares() {
        server.signIn("13900000122", "secret1");
        MyAccountActivity account = screen(MyAccountActivity.class);
        assertEquals("13900000122", text(account, R.id.mobile_num));
        click(account, R.id.sex_layout);
        Intent profile = started();
        assertEquals(AfterRegistActivity.class.getName(), profile.getComponent().getClassName());
        // Sex is set in UserInfo by the test itself. Returning request code 111 with no data then
        // makes the account screen show 女 for it.
        UserInfo.getUserInfo().setSex("2");
        shadowOf(account).receiveResult(profile, 111, null);
        assertEquals("女", text(account, R.id.sex));
        opens(account, R.id.pay_account, AddAlipayActivity.class);
        opens(account, R.id.bank_account, AddBankCardActivity.class);
        opens(account, R.id.receive_address, ReceiveAddressActivity.class);
        opens(account, R.id.change_password, ChangePasswordActivity.class);
        opens(account, R.id.my_qrcode, MyQRcodeActivity.class);

        MyQRcodeActivity qr = screen(MyQRcodeActivity.class);
        // The hint is filled from a network reply, so the test waits for it to become visible.
        until(() -> qr.inviteHintView.getVisibility() == View.VISIBLE);
        assertEquals("2", qr.inviteHintView.getText().toString());
        assertEquals(UserInfo.getUserInfo().getInvite_code(), qr.inviteCodeView.getText().toString());
        click(qr, R.id.start_invite);
        // The share menu is a PopupWindow, taken as the latest one the shadow application
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_qq).performClick();
        assertEquals(QqShareActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void changePasswordShowsTheServersRefusalThenKeepsTheNewPasswordForTheLoginScreen() {
        // This test registers without signing in, so that the login screen itself stores the phone
        // and password.
        server.register("13900000123", "secret1", null);
        LoginActivity login = screen(LoginActivity.class);
        Screen.submit(login, R.id.btn_login, R.id.mobile_num_input, "13900000123", R.id.password_input, "secret1");
        until(UserInfo::isLogined);
        ChangePasswordActivity change = screen(ChangePasswordActivity.class);
        type(change, R.id.oldPasswordEdit, "wrong1");
        type(change, R.id.newPasswordEdit, "secret2");
        click(change, R.id.submitButton);
        // A wrong old password shows the server's refusal as a toast, and the screen stays open
        // for another try.
        toast("原密码错误");
        type(change, R.id.oldPasswordEdit, "secret1");
        click(change, R.id.submitButton);
        toast("修改成功");
        assertTrue(change.isFinishing());
        Screen.loadingClosed();
        // A newly built LoginActivity shows secret2 in its password field, so the changed password
        // was kept for the login screen.
        assertEquals("secret2", text(screen(LoginActivity.class), R.id.password_input));
        assertEquals("200", HttpClient.post("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000123", "password", "secret2")).optString("code"));
    }

    /**
     * Presses okView on the most recent dialog, the confirmation that both binding forms raise
     * after their confirm button.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
    }

    @Test
    public void alipayAndBankCardAreBoundThroughTheirFormsAndShownMasked() {
        server.signIn("13900000124", "secret1");
        AddAlipayActivity alipay = screen(AddAlipayActivity.class);
        // An empty form is stopped with a toast before any dialog appears.
        click(alipay, R.id.button_confirm);
        toast("请填写完整信息");
        type(alipay, R.id.edit_alipay_number, "zs@example.com");
        type(alipay, R.id.edit_alipay_phone, "13900000124");
        type(alipay, R.id.edit_alipay_name, "张三");
        click(alipay, R.id.button_confirm);
        confirm();
        assertEquals(AlipayAccountActivity.class.getName(), started().getComponent().getClassName());
        // Besides starting the account screen, the form sets result code 20151015 for its caller.
        assertEquals(20151015, shadowOf(alipay).getResultCode());
        assertEquals("zs@example.com", text(screen(AlipayAccountActivity.class), R.id.alipayAccountText));

        AddBankCardActivity card = screen(AddBankCardActivity.class);
        click(card, R.id.layout_bank_name);
        Intent pick = started();
        // The bank chooser is built with the intent the card form started, so its result can be
        // handed back to that form.
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
        // Waits until the chooser lists four banks and has hidden its progress bar.
        until(() -> banks.bankAdapter.getCount() == 4 && banks.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, banks.errorLayout.getVisibility());
        // Clicking the view the adapter builds for row 1 picks that bank. The chooser's result
        // code and intent are then delivered to the card form as if the chooser had closed.
        banks.bankAdapter.getView(1, null, banks.bankListView).performClick();
        shadowOf(card).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        click(card, R.id.layout_region);
        // The region picker is not run. Its result is faked with code 20150924 and province and
        // city extras.
        shadowOf(card).receiveResult(started(), 20150924, new Intent().putExtra("province", "北京市").putExtra("city", "北京市"));
        type(card, R.id.edit_bank_name, "张三");
        type(card, R.id.edit_bank_account, "6222020200112233445");
        type(card, R.id.edit_bank_branch, "西单支行");
        type(card, R.id.edit_bank_id_card, "110101199001011234");
        click(card, R.id.button_confirm);
        confirm();
        assertEquals(BankAccountActivity.class.getName(), started().getComponent().getClassName());
        BankAccountActivity bank = screen(BankAccountActivity.class);
        assertEquals("中国建设银行", text(bank, R.id.bankNameText));
        // The 19-digit number is masked to its first four and last four digits, with 11 asterisks
        // for the 11 digits in between.
        assertEquals("6222***********3445", text(bank, R.id.cardNumberText));

        // Nothing listens on port 1 of localhost, so the next chooser's load fails. ServerRule's
        // after still clears this property.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        ChooseBankActivity offline = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
        until(() -> offline.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(offline.retryButton.isShown());
    }
}
