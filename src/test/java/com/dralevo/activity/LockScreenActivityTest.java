/*
 * Robolectric tests of the lock screen that the app starts when DraleVoService is running and the
 * screen goes off. The helpers drive the screen like a finger. drag sends a down, ten evenly
 * spaced moves and an up to a view, then idles the main looper. swipe drags the task pager
 * vertically. slide drags the slide control onto a target view: the centre view earns the slide
 * reward, and the task view opens the current task. Tasks come from StubServer's catalog field,
 * which is read by reflection so tests can edit or empty it before the screen loads.
 */
package com.dralevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dralevo.ServerRule;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.model.TaskItem;
import com.dralevo.model.UserInfo;
import com.dralevo.service.DraleVoService;
import com.dralevo.wxapi.WXEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted to the app before the service and the screen run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server.signIn("13900000801", "secret1");
    }

    @Test
    public void screenOffShowsServerTasksThatPageAndSlidingRightEarnsTheSlideReward() throws Exception {
        LockScreenActivity a = screenOff();
        // A screen opened while the server answers is started with useCache false.
        assertFalse(a.getIntent().getBooleanExtra("useCache", true));
        assertTrue(a.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("M月dd日").format(new Date()), a.dateText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), a.weekText.getText().toString());
        // The slide reward price is 0.02, shown with the yuan sign.
        assertEquals("￥0.02", a.rewardPriceText.getText().toString());
        assertEquals(6, a.pagerAdapter.getCount());
        // The catalog serves six tasks, but the pager holds only the current page and its
        // neighbour as children. The first-page arrow stays invisible on page 0.
        assertEquals(2, a.pager.getChildCount());
        assertEquals(View.INVISIBLE, a.firstPageArrow.getVisibility());

        // Swiping up from y 150 to 30 moves to page 1, whose task a2 is tagged on taskView, and a
        // third child appears.
        swipe(a.pager, 150, 30);
        assertEquals(1, a.pager.getCurrentItem());
        assertEquals("a2", ((TaskItem) a.taskView.getTag()).id);
        assertEquals(View.VISIBLE, a.firstPageArrow.getVisibility());
        assertEquals(3, a.pager.getChildCount());
        // A 30 px drag down is too short to change page, while a 120 px drag down returns to page
        // 0.
        swipe(a.pager, 100, 130);
        assertEquals(1, a.pager.getCurrentItem());
        swipe(a.pager, 30, 150);
        assertEquals(0, a.pager.getCurrentItem());
        // Sliding onto the centre view earns the 0.02 reward (1.00 + 0.02 = 1.02) and finishes the
        // screen.
        slide(a, a.centerView);
        Screen.until(() -> "1.02".equals(UserInfo.getUserInfo().getBalance()));
        assertTrue(a.isFinishing());
        // With the server stopped, the next screen is started with useCache true and still shows
        // the six tasks.
        StubServer.stop();
        LockScreenActivity offline = screenOff();
        assertTrue(offline.getIntent().getBooleanExtra("useCache", false));
        assertEquals(6, offline.pagerAdapter.getCount());
    }

    @Test
    public void slidingLeftOpensTheTaskByItsType() throws Exception {
        // Each row gives the page to swipe to, the activity that sliding left must start, and the
        // expected value of its type or from extra.
        Object[][] expected = {{0, "DownloadTaskActivity", "dget"}, {1, "DownloadTaskActivity", "vget"},
                {2, "MyWebview", "readtype"}, {4, "MyWebview", "ztask"}};
        for (Object[] e : expected) {
            LockScreenActivity a = screenOff();
            for (int i = 0; i < (int) e[0]; i++) {
                swipe(a.pager, 150, 30);
            }
            // Activities started while the screen opened are cleared, so the next one recorded is
            // the task opened by the slide.
            shadowOf(app).clearNextStartedActivities();
            slide(a, a.taskView);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("com.dralevo.activity." + e[1], opened.getComponent().getClassName());
            // MyWebview takes the task kind in its type extra, while DownloadTaskActivity takes it
            // in its from extra.
            assertEquals(e[2], opened.getStringExtra(e[1].equals("MyWebview") ? "type" : "from"));
            assertTrue(a.isFinishing());
        }
        // the read task pays 5 s after it was opened: its price and the first-read bonus
        idle(5000);
        Screen.until(() -> "1.35".equals(UserInfo.getUserInfo().getBalance()));
    }

    @Test
    public void withoutTasksThePagerIsEmptyAndSlidingLeftStaysLocked() throws Exception {
        // asList() is a live view, so clearing it empties the tasks the server serves.
        catalogTasks().asList().clear();
        LockScreenActivity a = screenOff();
        assertEquals(0, a.pagerAdapter.getCount());
        assertEquals(0, a.pager.getChildCount());
        assertEquals(View.INVISIBLE, a.nextPageArrow.getVisibility());
        slide(a, a.taskView);
        // With no task on the pager, sliding onto the task view does not finish the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void noviceGuideTakesTheUserThroughFourSteps() throws Exception {
        // The open show is fetched and cached first, and the novice intent is built only once it
        // is there.
        OpenShowRepository.refreshOpenShowInBackground();
        Screen.until(() -> OpenShowRepository.getCachedOpenShow() != null);
        LockScreenActivity a = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.createNoviceIntent(app, true, true)).setup().get();
        Screen.until(() -> a.noviceGuide != null);
        LockScreenController guide = a.noviceGuide;
        assertEquals(View.VISIBLE, guide.groupOne.getVisibility());

        // Each step is entered by touching its label and then making the slide the step describes.
        // The screen stays open throughout the guide.
        touch(guide.labelOne);
        slide(a, a.centerView);
        assertEquals(View.VISIBLE, guide.panelOne.getVisibility());
        assertFalse(a.isFinishing());
        guide.panelOne.findViewById(com.dralevo.R.id.next_button).performClick();
        assertEquals(View.VISIBLE, guide.groupTwo.getVisibility());

        touch(guide.labelTwo);
        slide(a, a.taskView);
        assertEquals(View.VISIBLE, guide.panelTwo.getVisibility());
        guide.panelTwo.findViewById(com.dralevo.R.id.next_button2).performClick();
        assertEquals(View.VISIBLE, guide.groupThree.getVisibility());

        // Paging up moves the guide to its fourth group, and paging back down shows its last
        // panel, whose finish button closes the screen.
        swipe(a.pager, 150, 30);
        assertEquals(View.VISIBLE, guide.groupFour.getVisibility());
        swipe(a.pager, 30, 150);
        assertEquals(View.VISIBLE, guide.panelThree.getVisibility());
        guide.panelThree.findViewById(com.dralevo.R.id.finish_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharingATaskToWeChatOrQqEarnsTheShareReward() throws Exception {
        // Each pair is a share_type and a share_mode. Types 1 and 2 go to WXEntryActivity and
        // types 3 and 4 go to QqShareActivity, matching the i < 3 split.
        String[][] ways = {{"1", "image"}, {"2", "link"}, {"2", "watermark"}, {"4", "image"}, {"3", "link"}, {"4", "watermark"}};
        JsonArray tasks = catalogTasks();
        JsonObject share = tasks.get(3).getAsJsonObject();
        // Only task 3 is kept and made a share task with an image url, so it is the one on the
        // pager.
        tasks.asList().retainAll(java.util.Collections.singleton(share));
        share.addProperty("share_img_url", "http://www.taskhost.example/static/images/task.png");
        for (int i = 0; i < ways.length; i++) {
            // Each round uses a new account that starts from 1.00, so every share must reach 1.60,
            // which is a 0.60 reward.
            server.signIn("1390000082" + i, "secret1");
            share.addProperty("share_type", ways[i][0]);
            share.addProperty("share_mode", ways[i][1]);
            LockScreenActivity a = open(LockScreenActivity.createIntent(app, false));
            slide(a, a.taskView);
            Intent shared = nextStarted(i < 3 ? "wxapi.WXEntryActivity" : "activity.QqShareActivity");
            if (i < 3) {
                // Building WXEntryActivity with the shared intent completes the share, while QQ
                // also needs RESULT_OK fed back.
                Robolectric.buildActivity(WXEntryActivity.class, shared).setup();
            } else {
                QqShareActivity qq = Robolectric.buildActivity(QqShareActivity.class, shared).setup().get();
                Screen.until(() -> shadowOf(qq).peekNextStartedActivityForResult() != null);
                shadowOf(qq).receiveResult(shadowOf(qq).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            }
            Screen.until(() -> "1.60".equals(UserInfo.getUserInfo().getBalance()));
        }
    }

    /** The screen goes off with the service running; returns the lock screen it starts, loaded. */
    LockScreenActivity screenOff() {
        // With the service created, the screen-off broadcast makes the app start
        // LockScreenActivity, which nextStarted waits for.
        Robolectric.buildService(DraleVoService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        return open(nextStarted("LockScreenActivity"));
    }

    static LockScreenActivity open(Intent intent) {
        LockScreenActivity a = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        // The reward price text gets a tag once loading is done, and a further 100 ms of idling
        // lets posted work run.
        Screen.until(() -> a.rewardPriceText.getTag() != null);
        idle(100);
        return a;
    }

    /** Waits for the app to start the activity and returns its intent. */
    static Intent nextStarted(String activity) {
        Intent[] started = new Intent[1];
        Screen.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Every poll takes one started activity off the queue. Activities that do not match
            // are dropped, and the first match ends the wait and is returned.
            started[0] = next != null && next.getComponent().getClassName().endsWith(activity) ? next : started[0];
            return started[0] != null;
        });
        return started[0];
    }

    static JsonArray catalogTasks() throws Exception {
        // catalog is a private static field, so it is read by reflection with a null instance.
        Field catalog = StubServer.class.getDeclaredField("catalog");
        catalog.setAccessible(true);
        return ((JsonObject) catalog.get(null)).getAsJsonArray("tasks");
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs everything due in that time, such as the 5
        // s read payout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Sends only a down event at (1, 1), with no move or up.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** A finger put down on the view at one point, moved in steps to another and lifted. */
    static void drag(View v, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Step i sits i tenths of the way, 10 ms apart. Swiping from y 150 to 30 moves 12 px per
        // step: 138, 126 and so on.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 10, y + (toY - y) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        // One simulated second lets the pager settle and the drag's results run before the caller
        // checks them.
        idle(1000);
    }

    static void swipe(View pager, float fromY, float toY) {
        // x stays at 100, so only the vertical distance counts.
        drag(pager, 100, fromY, 100, toY);
    }

    /** Drags the slide control from where it rests onto the middle of the target. */
    static void slide(LockScreenActivity a, View target) {
        View v = a.slideView;
        // The start and end points are view centres computed from getLeft and getTop, which are
        // relative to each view's parent.
        drag(v, v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f,
                target.getLeft() + target.getWidth() / 2f, target.getTop() + target.getHeight() / 2f);
    }
}
