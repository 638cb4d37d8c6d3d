/*
 * Holds one download's identity, URL, file path, byte counts, progress and status string, shared
 * by the UI, DownloadManager and the worker thread. start hands a DownloadRunnable to the
 * manager's executor. pause and cancel only set flags, which the worker polls between chunks.
 * Downloaded bytes are persisted in shared preferences under taskKey, so a later run can resume
 * with a Range request.
 */
package com.dralevo.download;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.imagecache.StorageUtil;
import com.dralevo.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public  class DownloadTask {

	DownloadManager manager;

	public String appName;
	public String taskKey;
	String url;
	String filePath;
	
	public boolean paused = false;
	public boolean cancelled = false;

	/**
	 * A double, so the progress division is floating point; set from the content length only on a
	 * 200 answer.
	 */
	double fileSize;

	int downloadedBytes;
	int progress;

	public int taskIndex;
	
	/**
	 * The status is also the button label that DownloadButtonListener shows and dispatches on.
	 */
	String status = "初始等待";

	public String taskId;

	public String appIcon;

	public String source;

	public DownloadTask(String appName_, String taskKey_, String taskId_, String appIcon_, String url_,
			String source_, int task_index) {
		appName = appName_;
		taskKey = taskKey_;
		taskId = taskId_;
		appIcon = appIcon_;
		url = url_;
		source = source_;
		taskIndex = task_index;
	}

	public void cancel() {
		cancelled = true;
	}
	
   public void saveProgress(int downloadedBytes)
    {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
		Editor e = sp.edit();
		e.putInt(taskKey, downloadedBytes).commit();
    }

	
	public void start(DownloadCallback callback) {
		// Step.1
		DownloadManager.executor.execute(new DownloadRunnable(this,callback));
	}

	/**
	 * Prefers external storage when at least 20 MiB is free there, otherwise internal data with
	 * the same minimum. It returns false, leaving filePath unchanged, when neither qualifies or
	 * the directory cannot be created. No separator is added before ID_, so one must come from
	 * dirRoot.
	 */
	public boolean prepareFile(String packageName) {
		boolean can_create_file = false;
		String dirRoot = null;
		
		if(StringUtils.hasExternalStorage() && (StorageUtil.getAvailableExternalSize() >= 20 * 1024 * 1024)){
			dirRoot = ImageLoader.externalDir;
		}else{
			if(StorageUtil.getAvailableDataSize() >= 20 * 1024 * 1024){
				dirRoot = ImageLoader.internalDir;
			}
		}
		
		if (dirRoot != null) {
			StringBuilder pathBuffer = new StringBuilder();
			pathBuffer.append(dirRoot);

			File dir = new File(dirRoot);
			if (!dir.exists()) {
				boolean dir_create = dir.mkdirs();
				StringUtils.notifyMediaScan(dir.getAbsolutePath());
				if (!dir_create) {
					return can_create_file;
				}
			}
			
			pathBuffer.append("ID_");
			pathBuffer.append(packageName);
			pathBuffer.append(".apk");

			can_create_file = true;
			this.filePath = pathBuffer.toString();
		}
		return can_create_file;
	}

	/**
	 * Sets the cancel flag first so a running worker stops after its current chunk, then deletes
	 * any partial file; the offset saved in preferences is kept.
	 */
	public void cancelAndDelete() {
		cancel();
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setUrl(String url) {
		this.url = url;

	}

	public void fetchFileSize() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		
		// 设置连接超时为3秒
		conn.setConnectTimeout(3000);

		// 发送请求
		conn.connect();

		// 获取状态码
		int responseCode = conn.getResponseCode();
		if (responseCode == HttpURLConnection.HTTP_OK) {
			fileSize = conn.getContentLength(); // 根据响应获取文件大小
		}
		conn.disconnect();
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getProgress() {
		return progress;
	}
	
	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getStatus() {
		return status;
	}

	public void pause() {
		paused = true;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public String getAppIcon() {
		return appIcon;
	}
}
