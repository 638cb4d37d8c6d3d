/*
 * Robolectric tests of the income overview, the income detail list and the invite screen. Money is
 * earned through direct slide-reward posts or referral registrations before a screen is built, so
 * the totals follow from them: one 0.02 slide reward on the sign-up 1.00 gives 1.02. Popups that
 * are windows rather than dialogs are reached through topWindow, which reads the last root view
 * the window manager added. QQ sharing is followed in three steps: wait for QqShareActivity's
 * result request, read the last Tencent request bundle, then feed back RESULT_OK.
 */
package com.dralevo.activity;

import static com.dralevo.activity.Screen.click;
import static com.dralevo.activity.Screen.started;
import static com.dralevo.activity.Screen.toast;
import static com.dralevo.activity.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncomeInviteTest {
    @Rule
    public ServerRule server = new ServerRule();

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The window most recently added, e.g. a popup just shown. */
    static View topWindow() {
        // mViews is a private list in WindowManagerGlobal and is read by reflection. An empty list
        // would make the index -1 and throw.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    @Test
    public void overviewShowsEachTotalOpensADetailListAndSharesToQqWithTheResultShown() {
        String id = server.signIn("13900000030", "secret1");
        // After one slide reward, the total and the balance are both 1.02, split into 0.02 of rget
        // and the 1.00 shown as active.
        HttpClient.post("http://api.taskreward.example/app/open/rslide/" + id, ServerRule.params());
        IncomeDetailActivity income = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        until(() -> income.contentView.getVisibility() == View.VISIBLE);
        assertEquals("1.02", text(income.balanceView));
        assertEquals("1.02", text(income.totalView));
        assertEquals("0.02", text(income.rgetView));
        assertEquals("1.00", text(income.activeView));
        // With no left-swipe income, the lget button only shows a toast.
        click(income, R.id.button_finance_lget);
        toast("你还没左划过，快左划浏览精彩内容！");
        click(income, R.id.button_finance_active);
        assertEquals("active", started().getStringExtra("type"));
        click(income, R.id.button_finance_level);
        // The level button opens a dialog whose description mentions the pending balance.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.text_income_description)).contains("待结算余额为14元"));

        click(income, R.id.button_finance_res);
        // The share popup is a window, so it is taken from topWindow rather than from
        // ShadowDialog.
        topWindow().findViewById(R.id.share_qq).performClick();
        QqShareActivity qq = Robolectric.buildActivity(QqShareActivity.class, started()).setup().get();
        // QqShareActivity starts an activity for result, so waiting for that start means the share
        // request has been made.
        until(() -> shadowOf(qq).peekNextStartedActivityForResult() != null);
        // Element 1 of the last recorded request is the share Bundle, whose target url carries the
        // invite code.
        Bundle share = (Bundle) Tencent.requests.get(Tencent.requests.size() - 1)[1];
        assertEquals("http://www.sharehost.example/share.html?id=" + UserInfo.getUserInfo().getInvite_code(), share.getString("targetUrl"));
        // Returning RESULT_OK to the activity leads to the success toast.
        shadowOf(qq).receiveResult(shadowOf(qq).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        toast("分享成功");
    }

    @Test
    public void detailListRefreshesLoadsTheNextPageAtTheEndAndSaysWhenThereIsNoMore() {
        String id = server.signIn("13900000031", "secret1");
        // Eleven slide rewards give 11 × 0.02 = 0.22 of rget, which is one more row than the first
        // page of 10 holds.
        for (int i = 0; i < 11; i++) {
            HttpClient.post("http://api.taskreward.example/app/open/rslide/" + id, ServerRule.params());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IGetDetailActivity.class).putExtra("type", "rget");
        IGetDetailActivity detail = Robolectric.buildActivity(IGetDetailActivity.class, intent).setup().get();
        until(() -> detail.adapter.getCount() == 10);
        assertEquals("解锁收入明细", text(detail.titleView));
        assertEquals("0.22", text(detail.totalView));
        ListView list = detail.refreshView.getRefreshableView();
        // The footer is the adapter's last item and is fetched only once; the same view later
        // shows the no-more hint.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // Selecting row 9 reaches the end of the first page and loads the second page, which holds
        // the eleventh row. Selecting row 10 then finds nothing more.
        list.setSelection(9);
        until(() -> detail.adapter.getCount() == 11);
        list.setSelection(10);
        until(() -> "没有更多数据了".equals(text(footer.findViewById(R.id.pull_to_refresh_hint))));
        assertEquals(11, detail.adapter.getCount());

        list.setSelection(0);
        until(() -> list.getFirstVisiblePosition() == 0);
        // A pull-down from y 10 to 600 at x 50, sent as down, two moves and up, triggers the
        // refresh.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            long now = SystemClock.uptimeMillis();
            detail.refreshView.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 50, move[1], 0));
        }
        // A refresh reloads from the start, so the list is back to the first 10 rows and page 0.
        until(() -> detail.adapter.getCount() == 10 && detail.page == 0);
    }

    @Test
    public void inviteTabShowsCodeCountAndMoneyCopiesTheCodeAndOpensTheCashPopupAndRecords() {
        server.signIn("13900000032", "secret1");
        String code = UserInfo.getUserInfo().getInvite_code();
        // Two accounts register with this user's invite code, which gives a count of 2.
        server.register("13900000033", "secret1", code);
        server.register("13900000034", "secret1", code);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.createIntent(RuntimeEnvironment.getApplication(), "notmaintabactivity")).setup().get();
        until(() -> invite.contentView.getVisibility() == View.VISIBLE);
        assertEquals("2", text(invite.countText));
        // codeText shows 4.00, two invites at 2 each as the rule text states, and earningsText
        // shows 2.
        assertEquals("4.00", text(invite.codeText));
        assertEquals("2", text(invite.earningsText));
        assertTrue(text(invite.ruleText).contains("您赚2元，他得2元"));

        click(invite, R.id.inviteShare);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(code, text(dialog.findViewById(R.id.popup_share_code)));
        // The weixin entry copies the code to the clipboard and shows a toast.
        dialog.findViewById(R.id.popup_share_weixin).performClick();
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.inviteCash);
        // The cash popup is a window and is closed through its close button.
        topWindow().findViewById(R.id.cash_close).performClick();
        click(invite, R.id.inviteRecord);
        assertEquals("invite", started().getStringExtra("type"));
        // Opened on its own, the screen shows a back button that finishes it.
        click(invite, R.id.back);
        assertTrue(invite.isFinishing());
    }
}
