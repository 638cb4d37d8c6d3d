/*
 * Checks that apps picked in ChooseLaunchAppActivity fill three launch slots in the order picked,
 * and that tapping a filled slot's icon empties it. It then checks that the lock screen shows an
 * icon only for each filled slot and opens the chosen app when slid to. The apps are packages
 * registered with the shadow package manager, each with a launcher activity, so the chooser has
 * something to list. AppSlots holds the slot state that the chooser and the lock screen share.
 */
package com.dralevo.activity;

import static com.dralevo.activity.LockScreenActivityTest.nextStarted;
import static com.dralevo.activity.LockScreenActivityTest.open;
import static com.dralevo.activity.LockScreenActivityTest.slide;
import static com.dralevo.activity.LockScreenActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dralevo.ServerRule;
import com.dralevo.account.AppSlots;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseLaunchAppActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void chosenAppsFillTheSlotsAndOpenFromTheLockScreen() throws Exception {
        server.signIn("13900000831", "secret1");
        // Package name and label pairs. The label is what the chooser shows and what rows are
        // matched by below.
        String[][] apps = {{"com.example.notes", "便签"}, {"com.example.music", "音乐"}, {"com.example.maps", "地图"}};
        for (String[] app : apps) {
            install(app[0], app[1]);
        }
        ChooseLaunchAppActivity choose = Robolectric.buildActivity(ChooseLaunchAppActivity.class).setup().get();
        Screen.until(() -> choose.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, choose.errorView.getVisibility());
        for (String[] app : apps) {
            // Only rows already laid out as children are searched, so every app must fit in the
            // list. Apps are clicked in array order, so slot i receives apps[i].
            for (int i = 0; i < choose.appListView.getChildCount(); i++) {
                if (app[1].equals(choose.appAdapter.getApp(i).appName)) {
                    choose.appListView.getChildAt(i).performClick();
                }
            }
        }
        assertEquals("便签", choose.slot1Name.getText().toString());
        assertEquals("音乐", choose.slot2Name.getText().toString());
        assertEquals("地图", choose.slot3Name.getText().toString());
        // Tapping the second slot's icon empties it: its name goes back to 未设置 and its mark is
        // hidden.
        choose.slot2Icon.performClick();
        assertEquals("未设置", choose.slot2Name.getText().toString());
        assertEquals(View.INVISIBLE, choose.slot2Mark.getVisibility());

        LockScreenActivity lock = open(LockScreenActivity.createIntent(RuntimeEnvironment.getApplication(), false));
        touch(lock.slideView);
        // iconX, iconY and iconZ follow slots 1 to 3, so only iconY, whose slot was emptied, stays
        // invisible.
        assertEquals(View.VISIBLE, lock.iconX.getVisibility());
        assertEquals(View.INVISIBLE, lock.iconY.getVisibility());
        assertEquals(View.VISIBLE, lock.iconZ.getVisibility());
        slide(lock, lock.iconZ);
        // Sliding to iconZ starts the maps package's .Main activity, the component install
        // registered for it.
        assertEquals("com.example.maps", nextStarted("Main").getComponent().getPackageName());
        assertTrue(lock.isFinishing());
        // The slot state in AppSlots outlasts the lock screen and still shows the second slot
        // empty.
        assertTrue(AppSlots.hasFirstApp() && !AppSlots.hasSecondApp() && AppSlots.hasThirdApp());
    }

    /** An installed app that the launcher can open. */
    static void install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the package a label without a string resource, and loadLabel
        // returns it as is.
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        // installPackage alone gives the package no launchable activity. Adding .Main with a MAIN
        // and LAUNCHER filter lets a launcher query find it.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
