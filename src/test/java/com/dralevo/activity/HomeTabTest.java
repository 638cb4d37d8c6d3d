/*
 * Robolectric tests of the home tab, both alone and inside MainTabActivity, and of the screens it
 * leads to. They cover the balance counter, the banners and entry rows that open other activities,
 * the red packet claimed on resume or offered by a push, the retry after a failed load, the
 * activity board and the reward notifications. Each test signs in a new account and often earns
 * money first through direct HttpClient posts. Expected balances are therefore the sign-up 1.00
 * plus those earnings, for example 1.00 + 0.02 = 1.02 after one slide reward. The text and opens
 * helpers read a TextView by id and check which activity a click starts.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.account.AppSlots;
import com.dralevo.api.HttpClient;
import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.customerview.MessageDialog;
import com.dralevo.customerview.RedPacketDialog;
import com.dralevo.model.UserInfo;
import com.igexin.sdk.PushManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import server.CatalogEdit;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads the text of the TextView with that id under root. A missing id, or a view of another
     * type, throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and compares the class of the next started activity with the expected
     * screen.
     */
    static void opens(Class<?> screen, View view) {
        view.performClick();
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    @Test
    public void homeShowsBalanceBannersEntriesThatOpenTheirScreensAndALaterResumeClaimsTheRedPacket() {
        // An empty notify list in the catalog leaves the marquee text empty.
        CatalogEdit.put("notify", "[]");
        String id = server.signIn("13900000020", "secret1");
        // One slide reward of 0.02 is earned before the home screen opens, so the counter must
        // reach 1.02.
        HttpClient.post("http://api.taskreward.example/app/open/rslide/" + id, ServerRule.params());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        until(() -> home.homeContentView.getVisibility() == View.VISIBLE && "1.02".equals(home.balanceCounter.getText().toString()));
        assertEquals("", home.marqueeView.getText().toString());
        // The banner pager is the first child of bannerContainer's first child, and the catalog
        // provides three banners.
        ViewPager banners = (ViewPager) ((ViewGroup) home.bannerContainer.getChildAt(0)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());

        // The first entry in the first row is the sign-in entry with its reward hint, and it opens
        // TaskManageActivity.
        ViewGroup row = (ViewGroup) home.entryContainer.getChildAt(0);
        assertEquals("签到拿钱", text(row.getChildAt(0), R.id.title_text));
        assertEquals("领0.10元", text(row.getChildAt(0), R.id.entry_hint));
        opens(TaskManageActivity.class, row.getChildAt(0));
        opens(MyWebview.class, row.getChildAt(1));
        opens(ExchangeActivity.class, row.getChildAt(2));
        opens(ActivityBoardActivity.class, home.findViewById(R.id.button_home_task));
        opens(IncomeDetailActivity.class, home.findViewById(R.id.button_home_finance));
        opens(TaskManageActivity.class, home.findViewById(R.id.button_home_task_full));
        click(home, R.id.button_banner_shop);
        // The intent the shop banner starts is fed into a new ShopGoodsDetailActivity to check
        // that it loads its content.
        ShopGoodsDetailActivity hot = Robolectric.buildActivity(ShopGoodsDetailActivity.class, started()).setup().get();
        until(() -> hot.contentView.getVisibility() == View.VISIBLE);

        // Pausing and resuming the home screen claims the red packet, which is shown as a
        // MessageDialog with the 0.88 amount.
        controller.pause().resume();
        until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0.88", text(dialog.getWindow().getDecorView(), R.id.message_header));
        assertEquals("恭喜获得除夕红包0.88元", text(dialog.getWindow().getDecorView(), R.id.message_text));
        // A second resume in the same period ends in the toast saying the packet has already been
        // claimed.
        controller.pause().resume();
        toast("此时间段已经领过红包啦!");
    }

    @Test
    public void inTheMainTabsHomesInviteEntryOpensTheInviteTab() {
        server.signIn("13900000025", "secret1");
        // Inside the tabs, the home screen is the current child activity.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        HomeActivity home = (HomeActivity) tabs.getCurrentActivity();
        // Waits for the entry row. Its fourth child is the invite entry, which switches the tab
        // host to the invite tab instead of starting an activity.
        until(() -> home.entryContainer.getChildCount() == 1);
        ((ViewGroup) home.entryContainer.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(tabs.getString(R.string.invite), tabs.getTabHost().getCurrentTabTag());
        InviteActivity invite = (InviteActivity) tabs.getCurrentActivity();
        until(() -> invite.contentView.getVisibility() == View.VISIBLE);
        // When hosted in the tabs, the invite screen hides its back button.
        assertEquals(View.GONE, invite.findViewById(R.id.back).getVisibility());
        // With no invites yet, the records button gives a toast instead of a list.
        click(invite, R.id.inviteRecord);
        toast("你还没邀请过，快去邀请好友吧！");
    }

    @Test
    public void inTheMainTabsHomesBannerPagesFillThePagerAndOpenAndAResumeShowsTheServersBalance() {
        String id = server.signIn("13900000026", "secret1");
        // The red packet is claimed already, so a resume's claim leaves the balance as it is.
        HttpClient.post("http://backend.example/app/act/chuxihongbao/" + id, ServerRule.params());
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        HomeActivity home = (HomeActivity) controller.get().getCurrentActivity();
        // 1.00 at sign-up plus the 0.88 red packet gives 1.88.
        until(() -> home.bannerContainer.getChildCount() == 1 && "1.88".equals(home.balanceCounter.getText().toString()));
        ViewPager banners = (ViewPager) ((ViewGroup) home.bannerContainer.getChildAt(0)).getChildAt(0);
        // The page is laid out again once its picture has come.
        until(() -> banners.getChildCount() > 0 && ((ImageView) banners.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && !banners.isLayoutRequested());
        // The banner keeps a 720:420 ratio using integer division, so a width of 720 gives a
        // height of 420.
        assertEquals(420 * banners.getWidth() / 720, banners.getHeight());
        View page = banners.getChildAt(0);
        assertEquals(banners.getHeight(), page.getHeight());
        // The page's click opens a web page whose url extra is the FAQ address.
        page.performClick();
        assertEquals(HttpClient.getFaqUrl(), started().getStringExtra("url"));

        // Another 0.02 slide reward is earned on the server. The resume reloads the balance: 1.88
        // + 0.02 = 1.90.
        HttpClient.post("http://api.taskreward.example/app/open/rslide/" + id, ServerRule.params());
        controller.pause().resume();
        until(() -> "1.90".equals(home.balanceCounter.getText().toString()));
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoadsAgain() {
        server.signIn("13900000021", "secret1");
        // The reachable server is saved so it can be put back before the retry.
        String reachable = System.getProperty("dralevo.server");
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The failed load shows the footer with the retry button.
        until(() -> home.footerView.getVisibility() == View.VISIBLE);
        System.setProperty("dralevo.server", reachable);
        // With the property restored, retry loads again, shows the content and hides the footer.
        click(home, R.id.button_finance_retry);
        until(() -> home.homeContentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.footerView.getVisibility());
    }

    @Test
    public void activityBoardListsThePostsAndARowOpensItsPage() {
        server.signIn("13900000022", "secret1");
        ActivityBoardActivity board = Robolectric.buildActivity(ActivityBoardActivity.class).setup().get();
        // Waits until the list is visible with three child views. Child 1 is the first post,
        // marked hot, and child 2 has no new mark.
        until(() -> board.listView.getVisibility() == View.VISIBLE && board.listView.getChildCount() == 3);
        View first = board.listView.getChildAt(1);
        assertEquals("春节红包活动开始啦", text(first, R.id.tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.hot).getVisibility());
        assertEquals(View.GONE, board.listView.getChildAt(2).findViewById(R.id.mark_new).getVisibility());
        // A post opens MyWebview with the board url for its id.
        first.performClick();
        Intent page = started();
        assertEquals(MyWebview.class.getName(), page.getComponent().getClassName());
        assertEquals(HttpClient.getActivityBoardUrl("1"), page.getStringExtra("url"));
    }

    @Test
    public void aPushFromThePushServiceShowsTheRedPacketWhichClaimsIt() throws Exception {
        server.signIn("13900000023", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        until(() -> home.homeContentView.getVisibility() == View.VISIBLE);
        // deliver hands the push payload to the app as UTF-8 bytes. An expir of 1 must not bring
        // up the red packet.
        PushManager.getInstance().deliver("{\"expir\": 1, \"data\": {\"hongbao\": \"1\"}}".getBytes("UTF-8"));
        // Idling the main looper runs everything queued, so a null latest dialog afterwards means
        // the push was dropped rather than still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // A very large expir does show the RedPacketDialog.
        PushManager.getInstance().deliver("{\"expir\": 9999999999999, \"data\": {\"hongbao\": \"1\"}}".getBytes("UTF-8"));
        until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
        // Opening the packet claims it and shows the 0.88 amount in a MessageDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_packet_open).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("0.88", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message_header));
    }

    @Test
    public void aRewardIsNotifiedWithItsPriceOnlyWhileNotificationsAreAllowed() {
        server.signIn("13900000024", "secret1");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // With notifications off, the 0.02 reward is still paid. Waiting for the 1.02 balance
        // makes sure the reward was handled before checking that nothing was posted.
        AppSlots.setNotifyEnabled(false);
        TaskRequestDispatcher.requestRslide(0.02);
        until(() -> "1.02".equals(UserInfo.getUserInfo().getBalance()));
        assertEquals(0, notifications.size());
        // After notifications are turned on, the next reward posts exactly one notification with
        // its price, and tapping it opens Welcome.
        AppSlots.setNotifyEnabled(true);
        TaskRequestDispatcher.requestRslide(0.02);
        until(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("您获得了0.02元奖励", shadowOf(notification).getContentText().toString());
        assertEquals(Welcome.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
