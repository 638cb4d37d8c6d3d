/*
 * Fetches the open-show task list, either from the network or from the last response cached in
 * default shared preferences. It parses the reply into tasks and rslidePrice and starts background
 * thumbnail preloading. Each network load that returns a reply overwrites the cache, so a later
 * cacheOnly call replays the most recent reply. Results come back in a Bundle holding msg and,
 * when the code is "200", the raw JSON and ISSUCCESS.
 */
package com.dralevo.account;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.dralevo.application.MyApp;
import com.dralevo.model.TaskItem;
import com.dralevo.model.UserInfo;
import com.dralevo.api.HttpClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenShowRepository {
    private static final String PREFS_OPEN_SHOW = "open_show_data";
    public static int taskCount;
    public List<TaskItem> tasks;
    Gson gson = new Gson();
    public double rslidePrice;

    public static String getCachedOpenShow() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).getString(PREFS_OPEN_SHOW, null);
    }

    public static void saveCachedOpenShow(String data) {
        // commit writes synchronously, so the cache is stored before loadOpenShow goes on to parse
        // the reply.
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit().putString(PREFS_OPEN_SHOW, data).commit();
    }

    public static void refreshOpenShowInBackground() {
        MyApp.getInstance().executorService.execute(new OpenShowRefreshTask());
    }

    public Bundle loadOpenShow(boolean cacheOnly) {
        String msg = "获取数据失败";
        Bundle bundle = new Bundle();
        HashMap<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject;
            if (cacheOnly) {
                // With no cached value the constructor throws, and the method returns the failure
                // bundle.
                jsonObject = new JSONObject(getCachedOpenShow());
            } else {
                String urlString = "https://api.service.example/app/open/show/" + UserInfo.getUserId();
                jsonObject = HttpClient.requestJson(urlString, params);
                // The reply is cached before its code is checked, so non-200 replies are cached
                // too. A null reply throws here instead.
                saveCachedOpenShow(jsonObject.toString());
            }

            if (jsonObject != null) {
                if ("200".equals(jsonObject.getString("code"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("tasks");
                    tasks = gson.fromJson(jsonArray.toString(), new TaskListTypeToken().getType());
                    // Runs before rslide_price is read. If the price is missing, tasks, ISSUCCESS
                    // and the prefetch still stay in place.
                    prefetchTaskImages(tasks);
                    bundle.putString("jsonObject", jsonObject.toString());
                    bundle.putBoolean("ISSUCCESS", true);
                    rslidePrice = data.getDouble("rslide_price");
                    msg = "获取数据失败";
                } else {
                    msg = jsonObject.getString("msg");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("msg", msg);
        return bundle;
    }

    public void prefetchTaskImages(List<TaskItem> list) {
        MyApp.getInstance().executorService.execute(new ThumbnailPrefetchTask(list));
    }

}
