/*
 * Receives every status or progress change of any download task.
 */
package com.dralevo.download;

/**
 * Told on the download thread whenever a task's status or progress changes.
 */
public interface DownloadTaskListener {

	void onDownloadChanged(DownloadTask task);
}
