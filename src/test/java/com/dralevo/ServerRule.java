/*
 * Gives each test its own stub server on a port picked at start, sets the dralevo.server property
 * to its address, and clears both after the test. register and signIn make the same HTTP calls the
 * app makes and read the SMS code straight from the stub, so they work only between before and
 * after.
 */
package com.dralevo;

import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

/**
 * Starts the stand-in server (stubs/server) with fresh state on a free port for each test and
 * points the app at it (system property dralevo.server). With Robolectric, {@link #signIn} makes
 * a signed-in user as the login screen does.
 */
public class ServerRule extends ExternalResource {
    /**
     * Set by before from the port StubServer.start(0) returns, so it is valid only once the rule
     * has run.
     */
    public int port;

    @Override
    protected void before() throws Throwable {
        port = StubServer.start(0);
        System.setProperty("dralevo.server", "http://127.0.0.1:" + port);
    }

    @Override
    protected void after() {
        StubServer.stop();
        System.clearProperty("dralevo.server");
    }

    /**
     * Asks for an SMS code for the phone and registers it with that code; returns the answer.
     */
    public JSONObject register(String phone, String password, String inviteCode) {
        // The code has to be requested first so the stub has one to hand back through smsCode in
        // the next request.
        HttpClient.post("http://api.service.example/app/sms/vercode", params("tel", phone));
        return HttpClient.post("http://api.service.example/app/pass/reg", params("tel", phone,
                "vercode", StubServer.smsCode(phone), "password", password, "inviteCode", inviteCode));
    }

    /**
     * Registers the phone if it is new, logs in and stores the account in UserInfo as the login
     * screen does. Returns the user id.
     */
    public String signIn(String phone, String password) {
        // The registration answer is ignored, so calling signIn again for a phone that already has
        // an account still logs in, as ShopTest does.
        register(phone, password, null);
        JSONObject login = HttpClient.post("http://api.shoeapp.example/app/pass/login",
                params("mobile", phone, "password", password));
        // setUserInfo must run before the account request, because that request's path is built
        // from the user id it stores.
        UserInfo.setUserInfo(login, phone, password);
        UserInfo.addUserInfo(HttpClient.get("http://api.shoe-app.example/app/user/account/" + UserInfo.getUserId(), null));
        UserInfo.saveUserInfo();
        return UserInfo.getUserId();
    }

    /**
     * Pairs alternating keys and values. For example, params("tel", "139", "vercode", "1") gives
     * {tel=139, vercode=1}. An odd count throws ArrayIndexOutOfBoundsException on the last key, a
     * repeated key keeps its last value, and null values such as a missing inviteCode are stored
     * as null.
     */
    public static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }
}
