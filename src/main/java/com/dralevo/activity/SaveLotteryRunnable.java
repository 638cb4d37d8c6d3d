/*
 * Appends a task ID to the comma-separated "shouldAddLottery" preference, read through
 * DownloadTaskActivity.getShouldAddLottery, and writes it back synchronously with commit().
 */
package com.dralevo.activity;

import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

final class SaveLotteryRunnable implements Runnable {

    final String taskId;

    SaveLotteryRunnable(final String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        String taskIds = DownloadTaskActivity.getShouldAddLottery();
        if (StringUtils.isEmpty(taskIds)) {
            // When nothing is stored yet, the list becomes just the ID with no leading comma;
            // otherwise "3" plus "7" gives "3,7". Duplicate IDs are appended again.
            taskIds = taskId;
        } else {
            taskIds += "," + taskId;
        }
        PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .putString("shouldAddLottery", taskIds).commit();
    }
}
