/*
 * Worker body for one download. It marks the task as connecting, resumes from the byte count saved
 * in default shared preferences under the task key, and issues a ranged GET that must answer 206.
 * It streams into the file at that offset, saving progress and notifying listeners on each
 * whole-percent change, and checks the pause and cancel flags after every chunk. Failures set
 * status retry and go through failTask; success moves the task to the completed map and launches
 * the installer.
 */
package com.dralevo.download;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dralevo.api.TaskStatusReporter;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {

	final DownloadTask task;
	final DownloadCallback callback;

	DownloadRunnable(DownloadTask task, DownloadCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// Step.2
			// set the status:connecting
			// save to db
			task.manager = DownloadManager.getInstance();
			task.status = "连接中";
			task.manager.notifyStatusChanged(task);
			TaskStore.getInstance().save(task);
			
	    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
			// Resume offset persisted by saveProgress; it is 0 when the key has no saved value.
			task.downloadedBytes = sp.getInt(task.taskKey,0);
			
			
			// prepare file path
			if (!task.prepareFile(task.taskKey)) {
				task.status = "重试";
				task.manager.failTask(task, "内存不足，请清理后重试", true);
				return;
			}

			File file = new File(task.filePath);
			// If the file has vanished, the saved offset is stale, so it is reset both in memory
			// and in storage. A zero offset also deletes any leftover file, so writing restarts
			// from byte 0.
			if (!file.exists()) {
				task.downloadedBytes = 0;
				task.saveProgress(0);
			}

			if (task.downloadedBytes == 0) {
				file.delete();
			}

			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();

			// Step.3
			HttpURLConnection conn = null;

			try {
				conn = (HttpURLConnection) new URL(task.url).openConnection();
			} catch (MalformedURLException e1) {
				task.status = "重试";
				task.manager.failTask(task, "下载地址格式错误MalformedURLException", true);
				e1.printStackTrace();
				return;
			} catch (IOException e1) {
				task.status = "重试";
				task.manager.failTask(task, "下载失败openConnection", true);
				e1.printStackTrace();
				return;
			}

			// 设置连接超时为3秒
			conn.setConnectTimeout(3000);

			// 设置请求头的信息 告诉服务器 下次请求的时候 下载数据的开始位置和 结束位置
			// RANGE http 头字段 的格式 Range bytes=0-1024
			conn.setRequestProperty("Range", "bytes=" + task.downloadedBytes + "-");
			// 发送请求
			try {
				// The Range header asks for bytes from the saved offset to the end. A server that
				// ignores it answers 200, which the 206 check below treats as failure.
				conn.connect();
			} catch (IOException e1) {
				task.status = "重试";
				task.manager.failTask(task, "下载失败connect", true);
				e1.printStackTrace();
				return;
			}


			// 获取状态码
			int responseCode = -1;
			try {
				responseCode = conn.getResponseCode();
			} catch (IOException e1) {
				task.status = "重试";
				task.manager.failTask(task, "下载失败getResponseCode", true);
				e1.printStackTrace();
				return;
			}

			// Step.4
			// 206 请求部分数据 表示成功
			if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
				task.status = "重试";
				task.manager.failTask(task, "下载失败", true);
				return;
			}

			// 获取资源大小
			try {
				// fetchFileSize opens a second, unranged request and sets fileSize only on a 200
				// answer. Its exceptions are swallowed, so the size check below makes the
				// decision.
				task.fetchFileSize();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			
			// Catches both a failed size request and a missing content length, for which
			// getContentLength returns -1.
			if (task.fileSize <= 0) {
				task.status = "重试";
				task.manager.failTask(task, "下载失败fileSize<0", true);
				return;
			}

			if(task.cancelled){
				return;
			}

			RandomAccessFile raf = null;

			try {
				raf = new RandomAccessFile(task.filePath, "rwd");
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();

				task.status = "重试";
				task.manager.failTask(task, "文件操作失败 new RandomAccessFile FileNotFoundException", true);
				e1.printStackTrace();
				return;

			}
		
			byte[] buffer = new byte[1024 * 500];
			try {
				raf.seek(task.downloadedBytes);
			} catch (IOException e2) {
				e2.printStackTrace();

				task.status = "重试";
				task.manager.failTask(task, "文件操作失败seek", true);
				e2.printStackTrace();
				if (raf != null) {

					try {
						raf.close();
					} catch (IOException e5) {
						e5.printStackTrace();
					}

				}
				return;
			}

			InputStream in = null;
			try {
				in = conn.getInputStream();
			} catch (IOException e3) {
				e3.printStackTrace();

				task.status = "重试";
				task.manager.failTask(task, "下载失败getInputStream", true);
				e3.printStackTrace();
				if (raf != null) {

					try {
						raf.close();
					} catch (IOException e5) {
						e5.printStackTrace();
					}

				}
				return;
			}
			
			//save task info to db;
			TaskStore.getInstance().update(task);
			
			task.status = "暂停";
			// flush the download bar
			task.manager.notifyStatusChanged(task);
			// len 是真实读取的长度 有可能会比数组的长度小也有可能 得到的长度和数组的长度一样大
			try {
				int len = -1;
				while ((len = in.read(buffer)) > 0) {
					
					raf.write(buffer, 0, len);
					task.downloadedBytes += len;
					int old_progress = task.progress;
					// fileSize is a double, so the division is floating point: 512000 of 2048000
					// bytes gives 0.25 × 100 = 25.
					task.progress = (int)(task.downloadedBytes/task.fileSize*100);
					 
					// Persisting and notifying only when the whole percent changes limits
					// preference commits and UI updates to about 100 per download.
					if (old_progress != task.progress) {
						task.saveProgress(task.downloadedBytes);
						task.status = "暂停";
						// flush the download bar
						task.manager.notifyStatusChanged(task);
					}

					// Pause is honoured only after a chunk has been written and counted, so the
					// saved offset matches the bytes written. The task then moves to the paused
					// map and the next task is scheduled.
					if (task.paused) {
						task.status = "继续";
						// flush the download bar
						task.manager.notifyStatusChanged(task);
						task.manager.runningTasks.remove(task.taskKey);
						task.manager.pendingTasks.remove(task.taskKey);
						task.manager.completedTasks.remove(task.taskKey);
						task.manager.pausedTasks.put(task.taskKey, task);

						// save to db
						TaskStore.getInstance().save(task);
						task.manager.scheduleNext(null);
						task.saveProgress(task.downloadedBytes);
						return;
					}
					
					// Cancel returns without changing the status or the maps; the finally block
					// still closes the streams.
					if(task.cancelled){
						return;
					}
					
				}
			} catch (IOException e) {
				e.printStackTrace();

				task.status = "重试";
				task.manager.failTask(task, "下载失败while", true);
				e.printStackTrace();
				return;
			} finally {

				try {
					raf.close();
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Step.5
			// download success
			if (task.downloadedBytes >= task.fileSize) {
				// Reached once the stream ends. If the stream ends early, fewer bytes than
				// fileSize have arrived and the incomplete-file branch is taken.
				task.status = "安装";
				// save to db
				TaskStore.getInstance().save(task);
				task.manager.completedTasks.put(task.taskKey, task);
				task.manager.pendingTasks.remove(task.taskKey);
				// 安装apk
				StringUtils.installApk(task.getFilePath());
				task.manager.notifyStatusChanged(task);
				// The saved offset is reset so a later download under the same key starts fresh.
				task.saveProgress(0);
				//done
				callback.onComplete();
				
				TaskStatusReporter.reportTask(task.taskId,task.appName,task.source,"1");
			} else {
				// download unsuccessful
				task.status = "重试";
				task.manager.failTask(task, "文件不完整", true);
				return;
			}
		} catch (Exception e) {

			// Any other exception is only logged, and status and maps are left as they were.
			e.printStackTrace();
		}

	}
}
