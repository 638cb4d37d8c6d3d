/*
 * Interface a download task calls once its file is fully downloaded.
 */
package com.dralevo.download;

/**
 * Told when a task's file is completely downloaded.
 */
public interface DownloadCallback {

	void onComplete();
}
