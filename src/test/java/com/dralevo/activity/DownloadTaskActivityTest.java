/*
 * Robolectric tests of the task page that DownloadTaskActivity.createIntent opens with the dget
 * source, run against ServerRule with one account signed in before every test. The open helper
 * builds the activity and waits until its content is visible and its error view is hidden. Each
 * test then drives the page through one path: downloading the served APK until the install intent
 * starts, opening an app that is already installed and following the GetTopTaskService check to a
 * paid reward and its notification, or prompting for usage access. The second test ends by
 * pointing the dralevo.server property where nothing listens and checking that the page falls back
 * to its error view.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.model.UserInfo;
import com.dralevo.service.GetTopTaskService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Shared Robolectric application. Each test sets up its package manager, app-ops, usage-stats
     * and notification shadows before the page opens.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts signed in with the sign-up balance that the
     * reward test counts from.
     */
    @Before
    public void signIn() {
        server.signIn("13900000080", "secret1");
    }

    DownloadTaskActivity open(String taskId) {
        // setup() runs the lifecycle from create to resume. The page then loads the task
        // asynchronously, so the helper waits for the content instead of reading the views
        // straight away.
        DownloadTaskActivity screen = Robolectric.buildActivity(DownloadTaskActivity.class,
                DownloadTaskActivity.createIntent(app, taskId, "dget")).setup().get();
        until(() -> screen.contentView.getVisibility() == View.VISIBLE);
        // A visible content view alone does not prove the load worked, so the error view is also
        // checked to be gone.
        assertEquals(View.GONE, screen.errorView.getVisibility());
        return screen;
    }

    @Test
    public void theTaskPageShowsTheAppAndDownloadsTheServedApkWithProgressThenOffersInstall() {
        // Gives the data and external storage directories StatFs figures of 10000 blocks each
        // before the page opens, so the download sees known storage figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 10000, 10000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        DownloadTaskActivity screen = open("a1");
        // These values come from the task the server serves for id a1.
        assertEquals("天气预报", screen.titleView.getText().toString());
        assertEquals("1.30", screen.rewardView.getText().toString());
        assertEquals("精准天气，每天提醒", screen.htmlTipView.getText().toString());
        assertEquals("下载", screen.actionText.getText().toString());

        // The click starts the download. The label switches only when the download ends, and by
        // then the progress bar must be full at 100.
        click(screen, R.id.action_text);
        until(() -> "安装".equals(screen.actionText.getText().toString()));
        assertEquals(100, screen.progressBar.getProgress());
        // The install step is an activity start whose MIME type is the Android package archive
        // type.
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void openingTheInstalledAppStartsTheCheckThatPaysTheTaskAfterItsRunTime() {
        // Registers a launcher activity for the weather package and installs that package. The
        // page then treats the app as present and shows its open label instead of the download
        // label.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.weather");
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.weather";
        main.activityInfo.name = "com.example.weather.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, main);
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        shadowOf(app.getPackageManager()).installPackage(weather);
        DownloadTaskActivity screen = open("a1");
        assertEquals("打开", screen.actionText.getText().toString());

        click(screen, R.id.action_text);
        // Tapping the open label launches the installed package through the launcher intent
        // registered above.
        assertEquals("com.example.weather", started().getPackage());
        Intent check;
        // Robolectric records started services without running them, so the queue is drained until
        // the GetTopTaskService intent turns up. Services started before it are skipped.
        do {
            check = shadowOf(app).getNextStartedService();
        } while (!GetTopTaskService.class.getName().equals(check.getComponent().getClassName()));
        // The check service is created and started by hand with that same intent, so it receives
        // whatever extras the page put on it.
        Robolectric.buildService(GetTopTaskService.class, check).create().startCommand(0, 1);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A foreground event for the task package tells the service, through usage stats, that the
        // opened app is in front.
        shadowOf(usage).addEvent("com.example.weather", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        // After 29 simulated seconds the balance is still the sign-up 1.00, so the check has not
        // paid before that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("1.00", UserInfo.getUserInfo().getBalance());
        // 1.00 at sign-up, then the dget reward 1.00 and the first-download bonus 1.00
        until(() -> "3.00".equals(UserInfo.getUserInfo().getBalance()));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reward notification is the first one posted, and its text names the 1.0 reward paid
        // for the dget task.
        Notification reward = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("您获得了1.0元奖励", reward.extras.getString(Notification.EXTRA_TEXT));

        // From here every request goes to an address where nothing listens. A freshly built page
        // for the same task therefore ends on its error view with the content hidden.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        DownloadTaskActivity failed = Robolectric.buildActivity(DownloadTaskActivity.class,
                DownloadTaskActivity.createIntent(app, "a1", "dget")).setup().get();
        until(() -> failed.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.contentView.getVisibility());
    }

    @Test
    public void withoutUsageAccessThePagePromptsForItAndOpensItsSettings() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Setting the usage-stats app op to ignored for this app's uid means usage access is not
        // granted when the page opens.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccessSettings";
        // Gives the usage-access settings intent an activity that resolves, so starting it from
        // the prompt is recorded rather than finding no target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        open("a1");
        // Opening the page is enough to make the prompt the latest alert dialog.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("在设置-安全中开启滑板鞋锁屏权限，才能正常发放奖励", ((TextView) prompt.findViewById(R.id.message)).getText().toString());

        // Accepting starts the usage-access settings screen and also dismisses the prompt.
        prompt.findViewById(R.id.accept).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started().getAction());
        assertFalse(prompt.isShowing());
    }
}
