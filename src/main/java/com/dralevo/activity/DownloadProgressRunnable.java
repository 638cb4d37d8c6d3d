/*
 * Copies one download task's state onto DownloadTaskActivity's action text and progress bar, and
 * ignores tasks whose key differs from the activity's package name.
 */
package com.dralevo.activity;

import com.dralevo.download.DownloadTask;

/**
 * 实时刷新下载进度
 */
class DownloadProgressRunnable implements Runnable {

    final DownloadTaskActivity activity;

    final DownloadTask task;

    DownloadProgressRunnable(final DownloadTaskActivity activity, final DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (activity.getAppPackageName().equals(task.getTaskKey())) {
            String status = task.getStatus();
            // While the status is "暂停" (paused), the text shows the percentage, e.g. "42%",
            // instead of the status word; every other status is shown as is.
            if (status.equals("暂停")) {
                activity.actionText.setText(task.getProgress() + "%");
            } else {
                activity.actionText.setText(status);
            }
            activity.progressBar.setProgress(task.getProgress());
        }
    }
}
