/*
 * Pins down how HttpClient delivers results, using a Recorder callback. onStart and the result
 * callback run on the calling thread before the call returns, while onComplete is posted to the
 * main looper and arrives only once the test idles it. Server-level refusals such as a wrong
 * password still arrive through onSuccess with the server's code and message; onFailure is for a
 * request that cannot reach the server.
 */
package com.dralevo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralevo.ServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Records the callback calls with the thread they ran on.
     */
    static class Recorder implements TaskCallback {
        /**
         * Entries are in call order; the start entry carries the thread name so it can be compared
         * with the test thread.
         */
        final List<String> calls = new ArrayList<>();

        public void onStart() {
            calls.add("start " + Thread.currentThread().getName());
        }

        public void onSuccess(JSONObject result) {
            calls.add("success " + result.optString("code") + " " + result.optString("msg"));
        }

        public void onFailure(String msg) {
            calls.add("failure " + msg);
        }

        public void onComplete() {
            calls.add("complete");
        }
    }

    @Test
    public void loginAnswersRunTheCallbackOnTheCallingThreadThenCompleteOnTheMainLooper() {
        server.register("13900000001", "secret1", null);
        Recorder wrong = new Recorder();
        HttpClient.postAsync("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000001", "password", "nope"), wrong);
        Recorder unknown = new Recorder();
        HttpClient.request("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000009", "password", "secret1"), unknown);
        Recorder right = new Recorder();
        HttpClient.post("http://api.shoeapp.example/app/pass/login",
                ServerRule.params("mobile", "13900000001", "password", "secret1"), right);

        String thread = "start " + Thread.currentThread().getName();
        // Before the main looper runs, only start and the result have been recorded; complete is
        // still queued.
        assertEquals(List.of(thread, "success 400 密码错误"), wrong.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(thread, "success 400 密码错误", "complete"), wrong.calls);
        assertEquals(List.of(thread, "success 400 该手机号还未注册", "complete"), unknown.calls);
        assertEquals(List.of(thread, "success 200 登录成功", "complete"), right.calls);
    }

    @Test
    public void noServerGivesNullAndTheFailureCallback() {
        // Stopping the server makes every request fail to connect.
        StubServer.stop();
        Recorder recorder = new Recorder();
        HttpClient.request("https://api.service.example/app/sms/vercode", ServerRule.params("tel", "13900000001"), recorder);

        assertNull(HttpClient.get("http://api.shop-app.example/app/shop/banner/", null));
        // Index 1 holds the result because index 0 is the start entry.
        assertEquals("failure 网络连接失败，请检查网络", recorder.calls.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("complete", recorder.calls.get(2));
    }
}
