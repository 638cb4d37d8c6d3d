/*
 * Checks SharePopup's two choices for a signed-in user. show() builds a popup loaded with a title,
 * page, share id and source and shows it at the bottom of the window. The timeline choice sends a
 * request through IWXAPI and closes the popup; the QQ choice starts QqShareActivity, which sends
 * its request through Tencent once it has run and the main looper has been idled. Both SDKs record
 * their requests in static lists, so the tests read the last entry.
 */
package com.dralevo.customerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.activity.QqShareActivity;
import com.dralevo.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePopupTest {
    @Rule
    public ServerRule server = new ServerRule();

    static final String PAGE = "http://www.shoes.example/page/a.html";

    SharePopup show(Activity activity) {
        SharePopup popup = new SharePopup(activity);
        popup.setShareData("好文", PAGE, "42", "MyWebview");
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    @Test
    public void theChoicesShareThePageToWeChatMomentsAndToQq() {
        server.signIn("13900000031", "secret1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharePopup popup = show(activity);
        popup.getContentView().findViewById(R.id.share_timeline).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) IWXAPI.requests.get(IWXAPI.requests.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(PAGE, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("好文", req.message.title);
        // The id given to setShareData is kept in WXEntryActivity.shareId.
        assertEquals("42", WXEntryActivity.shareId);
        // Picking a choice dismisses the popup.
        assertFalse(popup.isShowing());

        // A new popup is shown because the first one was dismissed.
        show(activity).getContentView().findViewById(R.id.share_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(QqShareActivity.class.getName(), qq.getComponent().getClassName());
        Robolectric.buildActivity(QqShareActivity.class, qq).setup();
        // The QQ request is sent only after the main looper has run what the activity posted.
        shadowOf(Looper.getMainLooper()).idle();
        Object[] request = Tencent.requests.get(Tencent.requests.size() - 1);
        assertEquals("qq", request[0]);
        // Entry 0 of the recorded request names the channel and entry 1 holds the share Bundle,
        // whose targetUrl is the page.
        assertEquals(PAGE, ((Bundle) request[1]).getString("targetUrl"));
    }
}
