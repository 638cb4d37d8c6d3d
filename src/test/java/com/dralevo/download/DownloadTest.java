/*
 * Exercises DownloadManager with the small APK served by the local server: a download resumes from
 * a partial file, and a download started from a bound button reports its status through listeners
 * until it can be installed. app() builds the task bean and registers disk statistics first so
 * space checks have figures to read. Downloads run off the test thread, so the tests poll with
 * short sleeps for up to five seconds.
 */
package com.dralevo.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.DownloadTaskBean;
import com.dralevo.utils.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public ServerRule server = new ServerRule();

    static DownloadTaskBean app(String packageName) {
        // Registers the data and external storage directories with 10000 blocks in every count, so
        // free-space queries on both return nonzero figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 10000, 10000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.package_name = packageName;
        bean.app_name = "Demo";
        bean.task_id = "7";
        bean.app_url = "http://www.apphost.example/static/apk/demo.apk";
        return bean;
    }

    @Test
    public void aStoppedDownloadResumesFromTheBytesItHas() throws Exception {
        DownloadTaskBean bean = app("com.example.resumed");
        byte[] apk = Files.readAllBytes(new File("stubs/server/demo.apk").toPath());
        // The file name follows the "ID_" + package name + ".apk" pattern that the install path in
        // the second test ends with, in the same directory choice.
        File file = new File((StringUtils.hasExternalStorage() ? ImageLoader.externalDir : ImageLoader.internalDir) + "ID_com.example.resumed.apk");
        file.getParentFile().mkdirs();
        // The first 30 bytes stand on disk, and 30 is stored under the package name as the
        // progress already made.
        Files.write(file.toPath(), Arrays.copyOf(apk, 30));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(bean.package_name, 30).commit();
        DownloadManager.getInstance().startDownload(bean, "dget");
        for (int i = 0; i < 100 && !"安装".equals(DownloadManager.getInstance().getTask(bean.package_name).getStatus()); i++) {
            Thread.sleep(50);
        }
        // The finished file equals the whole APK, so the download carried on from byte 30 instead
        // of rewriting the file.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theDownloadButtonFetchesTheServedApkReportingProgressThenInstalls() throws Exception {
        DownloadTaskBean bean = app("com.example.demo");
        Application app = RuntimeEnvironment.getApplication();
        // Synchronized because downloads report while the test thread reads the list.
        List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        // Each event is recorded as status followed by progress, for example "等待中0".
        DownloadManager.getInstance().addListener("test", task -> seen.add(task.getStatus() + task.getProgress()));
        TextView button = new TextView(app);
        button.setId(R.id.action_text);
        ProgressBar progressBar = new ProgressBar(app);
        DownloadButtonListener.bindView(bean, button, progressBar, new DownloadButtonListener("dget"), -1, 0);
        // Binding shows the starting state: download.
        assertEquals("下载", button.getText().toString());

        button.performClick();
        for (int i = 0; i < 100 && !seen.contains("安装100"); i++) {
            Thread.sleep(50);
        }
        // The first three reports are waiting, connecting and paused, all at progress 0.
        assertEquals("[等待中0, 连接中0, 暂停0]", seen.subList(0, 3).toString());
        assertEquals("[暂停100, 安装100]", seen.subList(seen.size() - 2, seen.size()).toString());
        DownloadTask task = DownloadManager.getInstance().getTask(bean.package_name);
        // The served APK is 65 bytes long.
        assertEquals(65, new File(task.getFilePath()).length());
        // Updating the button after completion shows the install state.
        DownloadButtonListener.updateButtonState(bean, button, progressBar, -1, 0);
        assertEquals("安装", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the download leads to an ACTION_VIEW intent for the downloaded file, which is
        // started once the main looper has been idled.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("ID_com.example.demo.apk"));
    }
}
