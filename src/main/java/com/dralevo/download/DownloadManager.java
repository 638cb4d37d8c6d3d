/*
 * Moves each APK download task between four maps keyed by package name: pending (oldest first),
 * running (at most MAX_RUNNING), paused and completed. It reports every change to the registered
 * listeners. startDownload and failTask both end in scheduleNext, which fills free running slots
 * from pending. A started task calls back into scheduleNext when its download completes. Task
 * state is saved through TaskStore and reloaded once, by the singleton's constructor.
 */
package com.dralevo.download;

import android.widget.Toast;

import com.dralevo.api.HttpClient;
import com.dralevo.model.DownloadTaskBean;
import com.dralevo.utils.ToastUtil;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The APK download queue, keyed by package name. At most MAX_RUNNING tasks download at once; the
 * others wait in pendingTasks. Paused and failed tasks wait in pausedTasks until started again,
 * and resume from the bytes they have.
 */
public class DownloadManager {

	static final int MAX_RUNNING = 2;
	public static Executor executor = Executors.newCachedThreadPool();
	private static DownloadManager instance;

	final Map<String, DownloadTask> runningTasks = new ConcurrentHashMap<String, DownloadTask>();
	/**
	 * LinkedHashMap keeps insertion order, so scheduleNext starts pending tasks first come, first
	 * served; the synchronized wrapper still needs an explicit lock when iterating.
	 */
	final Map<String, DownloadTask> pendingTasks = Collections.synchronizedMap(new LinkedHashMap<String, DownloadTask>());
	final Map<String, DownloadTask> completedTasks = new ConcurrentHashMap<String, DownloadTask>();
	final Map<String, DownloadTask> pausedTasks = new ConcurrentHashMap<String, DownloadTask>();
	/**
	 * Keyed by a name the caller chooses, so adding under a name already in use replaces that
	 * listener.
	 */
	final Map<String, DownloadTaskListener> listeners = new ConcurrentHashMap<String, DownloadTaskListener>();

	/** Tasks stored before a restart come back completed (file still there) or paused. */
	DownloadManager() {
		for (DownloadTask task : TaskStore.getInstance().loadAll()) {
			task.manager = this;
			// Only a task with status "安装" whose file is still on disk comes back as completed;
			// one with that status but no path or a missing file goes into no map.
			if ("安装".equals(task.status) && task.filePath != null && new File(task.filePath).exists()) {
				completedTasks.put(task.taskKey, task);
			} else if (!"安装".equals(task.status)) {
				// Any other status, including one saved while running or waiting, comes back
				// paused, so nothing restarts until startDownload is called.
				task.status = "继续";
				pausedTasks.put(task.taskKey, task);
			}
		}
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** Queues the app's APK, or resumes its paused task; a task already queued is left alone. */
	public void startDownload(DownloadTaskBean bean, String source) {
		// ConcurrentHashMap rejects null keys, so a bean without package_name makes the lookups
		// below throw.
		String key = bean.package_name;
		// A task already running or waiting is ignored rather than queued twice.
		if (runningTasks.containsKey(key) || pendingTasks.containsKey(key)) {
			return;
		}
		// A paused task is reused with its saved progress so it resumes; a completed one is
		// dropped, so starting it again builds a new task from the bean.
		DownloadTask task = pausedTasks.remove(key);
		completedTasks.remove(key);
		if (task == null) {
			task = new DownloadTask(bean.app_name, key, bean.task_id, bean.app_logo, HttpClient.toServerUrl(bean.app_url), source, 0);
		}
		task.manager = this;
		// Clears the paused and cancelled flags that a reused task may still carry.
		task.paused = false;
		task.cancelled = false;
		task.status = "等待中";
		pendingTasks.put(key, task);
		notifyStatusChanged(task);
		// Null frees no slot. The call only starts a task if fewer than MAX_RUNNING are running;
		// with two running, this one stays pending.
		scheduleNext(null);
	}

	/** Stops the task's download; it keeps its bytes and shows "继续" to resume. */
	public void pauseTask(String key) {
		// A waiting task has not been started, so it moves straight to pausedTasks; a running one
		// is handed to DownloadTask.pause.
		DownloadTask task = pendingTasks.remove(key);
		if (task != null) {
			task.status = "继续";
			pausedTasks.put(key, task);
			notifyStatusChanged(task);
		} else if ((task = runningTasks.get(key)) != null) {
			task.pause();
		}
	}

	public DownloadTask getTask(String key) {
		DownloadTask task = runningTasks.get(key);
		if (task == null) {
			task = pendingTasks.get(key);
		}
		if (task == null) {
			task = pausedTasks.get(key);
		}
		// Searches running, pending, paused, then completed; null when the key is in none.
		return task != null ? task : completedTasks.get(key);
	}

	public void addListener(String name, DownloadTaskListener listener) {
		listeners.put(name, listener);
	}

	public void removeListener(String name) {
		listeners.remove(name);
	}

	void notifyStatusChanged(DownloadTask task) {
		// Listeners run one after another on the caller's thread; the concurrent map lets
		// listeners be added or removed during the loop without an exception.
		for (DownloadTaskListener listener : listeners.values()) {
			listener.onDownloadChanged(task);
		}
	}

	/** A retryable task waits in pausedTasks; the message is shown to the user. */
	void failTask(DownloadTask task, String message, boolean retry) {
		// Without retry the task leaves runningTasks and enters no other map, so getTask no longer
		// finds it, though its state is still saved below.
		runningTasks.remove(task.taskKey);
		if (retry) {
			pausedTasks.put(task.taskKey, task);
		}
		TaskStore.getInstance().save(task);
		notifyStatusChanged(task);
		ToastUtil.showWithDuration(message, Toast.LENGTH_SHORT);
		scheduleNext(null);
	}

	/** Frees the finished task's slot (if any) and starts pending tasks while slots are free. */
	synchronized void scheduleNext(final DownloadTask finished) {
		if (finished != null) {
			runningTasks.remove(finished.taskKey);
		}
		// Example: with one running and three pending, one task starts, running reaches 2, and two
		// stay pending.
		while (runningTasks.size() < MAX_RUNNING && !pendingTasks.isEmpty()) {
			final DownloadTask next;
			// Iterating a synchronized map needs its lock; the first value is the oldest pending
			// task.
			synchronized (pendingTasks) {
				next = pendingTasks.values().iterator().next();
			}
			pendingTasks.remove(next.taskKey);
			runningTasks.put(next.taskKey, next);
			// The callback re-enters this method with the task, which frees its slot once its
			// download completes.
			next.start(() -> scheduleNext(next));
		}
	}
}
