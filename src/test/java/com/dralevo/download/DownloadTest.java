package com.dralevo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.ServerRule;
import com.dralevo.model.DownloadTaskBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDownloadButtonFetchesTheServedApkReportingProgressThenInstalls() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 10000, 10000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        Application app = RuntimeEnvironment.getApplication();
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.package_name = "com.example.demo";
        bean.app_name = "Demo";
        bean.task_id = "7";
        bean.app_url = "http://www.apphost.example/static/apk/demo.apk";
        List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        DownloadManager.getInstance().addListener("test", task -> seen.add(task.getStatus() + task.getProgress()));
        TextView button = new TextView(app);
        button.setId(R.id.action_text);
        ProgressBar progressBar = new ProgressBar(app);
        DownloadButtonListener.bindView(bean, button, progressBar, new DownloadButtonListener("dget"), -1, 0);
        assertEquals("下载", button.getText().toString());

        button.performClick();
        for (int i = 0; i < 100 && !seen.contains("安装100"); i++) {
            Thread.sleep(50);
        }
        assertEquals("[等待中0, 连接中0, 暂停0]", seen.subList(0, 3).toString());
        assertEquals("[暂停100, 安装100]", seen.subList(seen.size() - 2, seen.size()).toString());
        DownloadTask task = DownloadManager.getInstance().getTask(bean.package_name);
        assertEquals(65, new File(task.getFilePath()).length());
        DownloadButtonListener.updateButtonState(bean, button, progressBar, -1, 0);
        assertEquals("安装", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("ID_com.example.demo.apk"));
    }
}
