/*
 * Covers the settings screen's switches and their effect on the background service and the
 * notifier, the image-cache clear button, logout, the auto-start guide dialog, the about screen's
 * links and update check, and feedback submission. Screens are opened with StartTest.open, and
 * each started activity is taken in order from the application's queue with started(), so the
 * assertions follow the order of the clicks.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.submit;
import static com.dralevo.activity.Screen.until;
import static com.dralevo.activity.StartTest.classIs;
import static com.dralevo.activity.StartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.account.AppSlots;
import com.dralevo.api.HttpClient;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.UserInfo;
import com.dralevo.notification.RewardNotifier;
import com.dralevo.service.DraleVoService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void switchesAreStoredAndObeyedAndTheImageCacheIsCleared() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, null);
        // These two checkboxes, and some buttons below, are looked up by raw resource ids.
        CheckBox notify = (CheckBox) settings.findViewById(0x7f0e0158);
        CheckBox lock = (CheckBox) settings.findViewById(0x7f0e015b);
        assertTrue(notify.isChecked() && lock.isChecked());
        // Clicking each box turns it off and stores the choice, which AppSlots reads back below.
        notify.performClick();
        lock.performClick();
        assertFalse(AppSlots.isNotifyEnabled() || AppSlots.isLockEnabled());
        // A freshly opened screen reads the stored choice, so it shows the switch as off.
        assertFalse(((CheckBox) open(SettingsActivity.class, null).findViewById(0x7f0e015b)).isChecked());

        // With the service running, the screen-off broadcast would start a lock screen if locking
        // were on.
        Robolectric.buildService(DraleVoService.class).create();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RewardNotifier.showRewardNotification("0.50");
        // The condition is true at once, so this only runs one 100 ms idle step of the main looper
        // to deliver the broadcast and posts.
        until(() -> true);
        // Locking is off, so nothing was started; notifying is off, so the manager holds no
        // notification.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, shadowOf(RewardNotifier.getNotificationManager()).size());

        // The loader instance is obtained before its static cacheDir is read, an order the file
        // below depends on.
        ImageLoader.getInstance();
        File image = new File(ImageLoader.cacheDir, "a.png");
        image.getParentFile().mkdirs();
        new FileOutputStream(image).close();
        // The clear-cache button removes files in the image cache directory, including this empty
        // one.
        click(settings, 0x7f0e015c);
        assertFalse(image.exists());
    }

    @Test
    public void autoStartGuideShowsTheStepsAndCloses() {
        Bundle bundle = new Bundle();
        // The auto-start guide reads this extra, and with "V5" it shows the steps asserted next.
        bundle.putString("miui_v", "V5");
        FakeDialogActivity guide = open(FakeDialogActivity.class, new Intent().putExtras(bundle));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("【自启动应用管理】"));
        dialog.findViewById(R.id.accept).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToWelcomeThenLogin() {
        server.signIn("13900000020", "secret1");
        SettingsActivity settings = open(SettingsActivity.class, null);
        // Logout asks for confirmation in a dialog whose confirm button is found by raw id.
        click(settings, 0x7f0e015d);
        ShadowDialog.getLatestDialog().findViewById(0x7f0e0184).performClick();
        assertFalse(UserInfo.isLogined());
        assertEquals(20150929, shadowOf(settings).getResultCode());
        // After logout the welcome screen starts, and it sends a logged-out user on to login.
        Intent welcome = started();
        classIs(Welcome.class, welcome);
        open(Welcome.class, welcome);
        classIs(LoginActivity.class, started());
    }

    @Test
    public void aboutOpensItsPagesChecksForUpdatesAndShowsTheVersion() {
        AboutActivity about = open(AboutActivity.class, null);
        // Rows, titles and URLs are parallel arrays, one index per link on the about screen.
        int[] rows = {R.id.layout_faq, R.id.layout_service, R.id.layout_cooperation, R.id.layout_about};
        // The about row passes no title, so the web page screen will use the page's own title, as
        // the web page test shows.
        String[] titles = {"常见问题", "联系客服", "市场合作", null};
        String[] urls = {HttpClient.getFaqUrl(), HttpClient.getServiceUrl(), HttpClient.getCooperationUrl(), HttpClient.getAboutUrl()};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            Intent page = started();
            classIs(MyWebview.class, page);
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        click(about, R.id.layout_label);
        // The label row starts a screen with isNovice set to true.
        assertTrue(started().getBooleanExtra("isNovice", false));
        click(about, R.id.layout_feedback);
        classIs(FeedbackActivity.class, started());
        click(about, R.id.layout_checkupdate);
        toast("已是最新版本");
        assertEquals(View.GONE, about.findViewById(R.id.debug_panel).getVisibility());
        // A long press on the version text toasts the device model and version while the debug
        // panel stays hidden.
        about.findViewById(R.id.text_version).performLongClick();
        toast(Build.MODEL + " 1.0");
    }

    @Test
    public void feedbackIsSentWithACategoryContentAndEmail() {
        server.signIn("13900000021", "secret1");
        // The server is unreachable when the screen opens, so its initial load shows the error
        // layout.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        until(() -> feedback.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.findViewById(R.id.content_layout).getVisibility());
        // With the real server's port restored, reload fills the content layout.
        System.setProperty("dralevo.server", "http://127.0.0.1:" + server.port);
        click(feedback, R.id.reload);
        until(() -> feedback.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.findViewById(R.id.error_layout).getVisibility());
        click(feedback, R.id.cata);
        // The category picker is an alert dialog, and choosing item 0 writes a non-empty label
        // into the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(((TextView) feedback.findViewById(R.id.cata)).getText().toString().isEmpty());
        // Checks run in order: the description is missing first, then the email is malformed.
        submit(feedback, R.id.submit, R.id.contact, "me@example.com");
        toast("您还没有输入问题描述哦");
        // The description typed here stays in its field, so the last submit only has to fix the
        // email.
        submit(feedback, R.id.submit, R.id.content, "锁屏后奖励没有到账", R.id.contact, "me@");
        toast("您还没有输入正确的邮箱地址哦");
        submit(feedback, R.id.submit, R.id.contact, "me@example.com");
        // Success shows this toast and finishes the screen.
        toast("提交成功");
        assertTrue(feedback.isFinishing());
    }
}
