/*
 * Checks the three-tab task screen against the local server: each tab's fragment loads its own
 * list, rows open their task, the newbie entry leads to the novice lock screen, and a failed load
 * offers a retry. tab() reaches a fragment's root view by index and names() turns a list into a
 * "name;" string, so a whole list compares in one assertion. Both tests sign in and post a
 * download status for task a5 before the screen is built, since the fragments fetch their lists as
 * they load. The second test points the "dralevo.server" system property at a closed port to force
 * failures, then back at the rule's port before retrying.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskManageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns null until the fragment has created its view, which is why the waits below check for
     * null before reading views.
     */
    static View tab(TaskManageActivity screen, int index) {
        return screen.fragments.get(index).getView();
    }

    /** The app name shown in each task row of the list. */
    static String names(View tab, int listId) {
        ViewGroup list = (ViewGroup) tab.findViewById(listId);
        StringBuilder names = new StringBuilder();
        // Children without a name_tv view add nothing, so one task row gives "X;" and an empty
        // list gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.name_tv);
            if (name != null) {
                names.append(((TextView) name).getText()).append(';');
            }
        }
        return names.toString();
    }

    @Test
    public void theThreeTabsShowTheirTasksARowOpensItsTaskAndTheNewbieTaskLeadsToTheNoviceLockScreen() {
        String id = server.signIn("13900000070", "secret1");
        // Reports task a5 as having status 3 for this user before the lists are loaded.
        HttpClient.post("http://api.taskreward.example/app/open/download/" + id,
                ServerRule.params("task_id", "a5", "type", "vget", "status", "3"));
        TaskManageActivity screen = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        // Every tab loads on its own, so the test waits until all three show their loaded layout.
        until(() -> tab(screen, 2) != null && tab(screen, 2).findViewById(R.id.content).getVisibility() == View.VISIBLE
                && tab(screen, 1).findViewById(R.id.groupContent).getVisibility() == View.VISIBLE
                && tab(screen, 0).findViewById(R.id.taskmanage_fragment1_success_lay).getVisibility() == View.VISIBLE);

        assertEquals("视频播放器;", names(tab(screen, 0), R.id.surprise_task_item_container));
        assertEquals("天气预报;", names(tab(screen, 0), R.id.day_task_item_container));
        assertEquals("计步器;", names(tab(screen, 0), R.id.will_expired_task_item_container));
        assertEquals("记账本;", names(tab(screen, 1), R.id.groupTaskList));
        assertEquals("旧相册;", names(tab(screen, 2), R.id.taskList));
        // Tapping the third tab moves the pager to index 2.
        click(screen, R.id.tab_third);
        assertEquals(2, screen.viewPager.getCurrentItem());

        ViewGroup day = (ViewGroup) tab(screen, 0).findViewById(R.id.day_task_item_container);
        // The first daily row opens DownloadTaskActivity for task a1.
        day.getChildAt(0).findViewById(R.id.check_task_btn).performClick();
        Intent task = started();
        assertEquals(DownloadTaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("a1", task.getStringExtra("id"));
        ViewGroup group = (ViewGroup) tab(screen, 1).findViewById(R.id.groupTaskList);
        // A row in the group list passes "vget" as the "from" extra.
        group.getChildAt(0).findViewById(R.id.check_task_btn).performClick();
        assertEquals("vget", started().getStringExtra("from"));

        tab(screen, 0).findViewById(R.id.newperson_task_lay).performClick();
        NewpersonTaskActivity newbie = Robolectric.buildActivity(NewpersonTaskActivity.class, started()).setup().get();
        // The newbie screen shows its amounts with two decimals.
        assertEquals("3.80", ((TextView) newbie.findViewById(R.id.mon)).getText().toString());
        assertEquals("0.50", ((TextView) newbie.findViewById(R.id.money_share)).getText().toString());
        click(newbie, R.id.sub_left);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        tip.findViewById(R.id.tip_confirm).performClick();
        Intent lock = started();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        // The lock-screen intent carries both novice flags set to true.
        assertTrue(lock.getBooleanExtra("isNovice", false) && lock.getBooleanExtra("noviceFromNerpersonActivity", false));
    }

    @Test
    public void aFailedLoadShowsTheRetryPanelAndRetryFillsTheListOnce() {
        String id = server.signIn("13900000071", "secret1");
        HttpClient.post("http://api.taskreward.example/app/open/download/" + id,
                ServerRule.params("task_id", "a5", "type", "vget", "status", "3"));
        // Nothing listens on port 1 of the loopback address, so both list requests fail to
        // connect.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        TaskManageActivity screen = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        until(() -> tab(screen, 2) != null && tab(screen, 2).findViewById(R.id.failedView).getVisibility() == View.VISIBLE
                && tab(screen, 1).findViewById(R.id.failedView).getVisibility() == View.VISIBLE);

        System.setProperty("dralevo.server", "http://127.0.0.1:" + server.port);
        View retry = tab(screen, 2).findViewById(R.id.reloadBtn);
        // The retry switches panels at once, before any answer arrives: loading shown, failure
        // panel hidden.
        retry.performClick();
        assertEquals(View.VISIBLE, tab(screen, 2).findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.GONE, tab(screen, 2).findViewById(R.id.failedView).getVisibility());
        tab(screen, 1).findViewById(R.id.reloadBtn).performClick();
        assertEquals(View.VISIBLE, tab(screen, 1).findViewById(R.id.loadingView).getVisibility());
        until(() -> tab(screen, 2).findViewById(R.id.content).getVisibility() == View.VISIBLE);
        // A second retry after the content has loaded still leaves a single row, so a reload
        // replaces the list rather than adding to it.
        retry.performClick();
        until(() -> tab(screen, 2).findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("旧相册;", names(tab(screen, 2), R.id.taskList));
    }
}
