/*
 * Drives the in-app web page screen through its intent factories and checks the header title, the
 * loaded URL and the task-reward toolbox. A task page is taken through its reward dialog and a
 * WeChat share, and the balance and share count are then read back from the server that the rule
 * provides. The last step points the app at an unreachable server so that the error view shows
 * instead of the content.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.dralevo.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyWebviewTest {
    @Rule
    public ServerRule server = new ServerRule();
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads a TextView's current text by id; the cast throws if the id belongs to another kind of
     * view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPageOpensUnderItsTitleOrElseThePagesOwn() {
        String url = "http://www.shoes.example/page/about.html";
        MyWebview named = Robolectric.buildActivity(MyWebview.class,
                MyWebview.newIntent(app, "关于我们", url, null, null, "readtype", null)).setup().get();
        assertEquals("关于我们", text(named, R.id.title));
        // The shadow records the last URL handed to the WebView, so this proves the intent's url
        // was loaded unchanged.
        assertEquals(url, shadowOf(named.webView).getLastLoadedUrl());
        assertEquals(View.GONE, named.reloadButton.getVisibility());

        // With no title in the intent, the header is left for the page to fill. The chrome
        // client's title callback, fired here by hand, writes its text into the title view.
        MyWebview untitled = Robolectric.buildActivity(MyWebview.class, MyWebview.newIntent(app, url, "normaltype")).setup().get();
        shadowOf(untitled.webView).getWebChromeClient().onReceivedTitle(untitled.webView, "常见问题");
        assertEquals("常见问题", text(untitled, R.id.title));
    }

    @Test
    public void aReadShareTaskShowsItsRewardAndAWeChatShareEarnsTheForwardingRewardAfterTheDelay() {
        String id = server.signIn("13900000090", "secret1");
        MyWebview screen = Robolectric.buildActivity(MyWebview.class, MyWebview.newIntent(app, null,
                "http://www.taskhost.example/page/article.html?id=t3", "http://www.taskhost.example/page/article.html?id=t3&share=1",
                "t3", "ztask", "好文转发")).setup().get();
        // The task data arrives off the main thread, so the content view only turns visible once
        // until() has let that work finish.
        until(() -> screen.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.errorView.getVisibility());
        assertEquals("5.00元", text(screen, R.id.toolbox_money));
        assertEquals("0.05元/次", text(screen, R.id.toolbox_unit_money));
        assertEquals("http://www.taskhost.example/page/article.html?id=t3", shadowOf(screen.webView).getLastLoadedUrl());
        click(screen, R.id.lookmore);
        // The dialog opened by the lookmore button repeats the per-time reward without its unit,
        // and its login button closes it.
        assertEquals("0.05", ((TextView) screen.loginDialog.findViewById(R.id.topinfo)).getText().toString());
        screen.loginDialog.findViewById(R.id.login).performClick();
        assertFalse(screen.loginDialog.isShowing());

        click(screen, R.id.action);
        // The action button shows a popup window, not an activity, so the WeChat button is reached
        // through the application's latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, started()).setup();
        // The reward is granted only after a delay, so twenty seconds of main-looper time are run
        // before the balance is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // 1.00 at sign-up, then the forwarding reward (zget) of the task's 0.20
        until(() -> "1.20".equals(UserInfo.getUserInfo().getBalance()));
        // The server's task detail for this user now counts one share.
        assertEquals("1", HttpClient.get("http://api.shop-app.example/app/task/detailz/t3",
                ServerRule.params("user_id", id)).optString("ccount"));

        // A request to port 1 on the local host fails, so the task load ends in the error view.
        // The property is not restored within this test.
        System.setProperty("dralevo.server", "http://127.0.0.1:1");
        MyWebview failed = Robolectric.buildActivity(MyWebview.class, MyWebview.newIntent(app, null,
                "http://www.taskhost.example/page/article.html?id=t3", null, "t3", "ztask", "好文转发")).setup().get();
        until(() -> failed.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.contentView.getVisibility());
    }
}
