/*
 * Sends form-encoded requests through HttpURLConnection and turns an HTTP 200 body into a
 * JSONObject. get, post and requestJson all go through send, which builds the query from the
 * params map, rewrites the address with toServerUrl and reads the whole body. request wraps a POST
 * in the TaskCallback sequence. The page helpers at the end build fixed addresses on PAGE_HOST
 * through the same rewrite, so a server named by the property serves both the API calls and the
 * pages.
 */
package com.dralevo.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import com.dralevo.application.MyApp;

/**
 * Talks to the app's server. The synchronous calls return the parsed answer, or null when the
 * request or the parse fails. The callback forms run onStart, then onSuccess or onFailure, on the
 * calling thread; onComplete is posted to the main thread, after what onStart posted there. When
 * the system property "dralevo.server" is set (for example http://127.0.0.1:8080), every request
 * goes to that server with the URL's path and query.
 */
public class HttpClient {
    static final String PAGE_HOST = "http://www.shoes.example";

    /**
     * The URL as written, or, with "dralevo.server" set, that server with the URL's path and query.
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty("dralevo.server");
        if (server == null || url == null || !url.contains("://")) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // A URL with no '/' after the host maps to the server root "/".
        return server + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    public static JSONObject get(String url, Map<String, String> params) {
        return send("GET", url, params);
    }

    public static JSONObject post(String url, Map<String, String> params) {
        return send("POST", url, params);
    }

    public static JSONObject requestJson(String url, Map<String, String> params) {
        return send("POST", url, params);
    }

    public static void request(String url, Map<String, String> params, TaskCallback callback) {
        // The whole request runs on the calling thread and blocks it, within the connect and read
        // timeouts set in send.
        callback.onStart();
        JSONObject json = post(url, params);
        if (json != null) {
            callback.onSuccess(json);
        } else {
            // One fixed network-failure text is used for every null result: no connection, a
            // non-200 status or a body that is not a JSON object.
            callback.onFailure("网络连接失败，请检查网络");
        }
        // onComplete is posted to the main thread rather than called here, so it runs after this
        // method returns and after anything onStart posted to the same handler.
        MyApp.mainHandler.post(callback::onComplete);
    }

    public static void post(String url, Map<String, String> params, TaskCallback callback) {
        request(url, params, callback);
    }

    public static void postAsync(String url, Map<String, String> params, TaskCallback callback) {
        // Calls request directly, so it blocks the calling thread just as request does.
        request(url, params, callback);
    }

    static JSONObject send(String method, String url, Map<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Entries with a null value are left out of the query, so they are never sent
                    // as empty fields.
                    if (e.getValue() == null) continue;
                    if (query.length() > 0) query.append('&');
                    // Keys and values are URL-encoded as UTF-8; for example, {"a": "x y"} becomes
                    // a=x+y.
                    query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            boolean get = "GET".equals(method);
            if (get && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(toServerUrl(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(method);
            if (!get) {
                // A POST always writes a body, even an empty one when params is null or all of its
                // values are null.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200, including other 2xx codes such as 201, gives the same
            // null as a network error.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read() returns -1 at the end of the stream, so a body of any length is
            // collected.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFaqUrl() {
        return toServerUrl(PAGE_HOST + "/page/faq.html");
    }

    public static String getServiceUrl() {
        return toServerUrl(PAGE_HOST + "/page/service.html");
    }

    public static String getCooperationUrl() {
        return toServerUrl(PAGE_HOST + "/page/cooperation.html");
    }

    public static String getAboutUrl() {
        return toServerUrl(PAGE_HOST + "/page/about.html");
    }

    public static String getWebPageUrl() {
        return toServerUrl(PAGE_HOST + "/page/goods.html");
    }

    public static String getActivityBoardUrl(String id) {
        // With the property set, the ?id= part survives the rewrite, because toServerUrl keeps
        // everything after the host.
        return toServerUrl(PAGE_HOST + "/page/board.html?id=" + id);
    }
}
