/*
 * One object does both halves of the check. Its first run happens on the executor: it fetches
 * version and url, then re-posts itself to MyApp.mainHandler, where run finds version set and
 * shows the dialog. The dialog's positive button is also this object, and it opens url in a
 * viewer. updateAvailable is static and keeps the last answer for other screens to read.
 */
package com.dralevo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dralevo.api.HttpClient;
import com.dralevo.application.MyApp;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Asks the server for the newest version of the app. When it is newer than the installed one,
 * updateAvailable is set and the user is offered the download; a check the user asked for also
 * says when the app is up to date or the check failed.
 */
public class AppUpdater implements Runnable, DialogInterface.OnClickListener {

    public static boolean updateAvailable;

    final Activity activity;
    final boolean manual;
    String version;
    String url;

    AppUpdater(Activity activity, boolean manual) {
        this.activity = activity;
        this.manual = manual;
    }

    public static void checkUpdate(Activity activity, boolean manual) {
        MyApp.getInstance().executorService.execute(new AppUpdater(activity, manual));
    }

    @Override
    public void run() {
        // A null version marks the background half; once it is set, run is the main-thread half.
        if (version == null) {
            JSONObject json = HttpClient.get("http://api.service.example/app/about/version", new HashMap<String, String>());
            JSONObject data = json == null ? null : json.optJSONObject("data");
            // A failed request or a reply without a data object ends the check, and only a manual
            // check tells the user.
            if (data == null) {
                if (manual) {
                    ToastUtil.show("检查更新失败，请检查网络");
                }
                return;
            }
            // optString gives an empty string for a missing key, and an empty version parses as 0
            // in every part.
            version = data.optString("version");
            url = data.optString("url");
            updateAvailable = isNewer(version, StringUtils.getVersion());
            if (updateAvailable) {
                // Posts this same object, so the dialog is built on the main thread with the
                // fields just set.
                MyApp.mainHandler.post(this);
            } else if (manual) {
                ToastUtil.show("已是最新版本");
            }
        } else if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle("发现新版本 " + version)
                    .setPositiveButton("立即更新", this).setNegativeButton("以后再说", null).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Compares dotted version numbers part by part, e.g. 1.10 is newer than 1.9.
     */
    static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        // Missing parts count as 0. For 2.0.1 against 2.0, index 2 gives 1 > 0, so true. For 1.2
        // against 1.2.0 no part differs, so false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    static int parse(String part) {
        try {
            // trim lets " 3" parse; anything not a plain integer, such as "3b", counts as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
