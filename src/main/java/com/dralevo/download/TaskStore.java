/*
 * Serialises each download task as a JSON string in the private "download_tasks" SharedPreferences
 * file, one entry per package name. At startup it rebuilds the task objects from those entries.
 * DownloadManager saves tasks through it and loads every entry once, when the manager is created.
 */
package com.dralevo.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralevo.application.MyApp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each download task's state in SharedPreferences under its package name, so the task list
 * survives a restart.
 */
class TaskStore {

	private static TaskStore instance;
	final SharedPreferences preferences;

	TaskStore(Context context) {
		preferences = context.getSharedPreferences("download_tasks", Context.MODE_PRIVATE);
	}

	static synchronized TaskStore getInstance() {
		if (instance == null) {
			instance = new TaskStore(MyApp.getInstance());
		}
		return instance;
	}

	void save(DownloadTask task) {
		try {
			JSONObject json = new JSONObject();
			json.put("name", task.appName);
			json.put("appId", task.taskId);
			json.put("icon", task.appIcon);
			json.put("url", task.url);
			json.put("extra", task.source);
			json.put("index", task.taskIndex);
			json.put("status", task.status);
			// org.json drops a key whose value is null, so a task without a path stores no "path"
			// entry.
			json.put("path", task.filePath);
			json.put("progress", task.progress);
			// commit writes synchronously, so the entry is on disk when save returns; any failure
			// is only printed.
			preferences.edit().putString(task.taskKey, json.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void update(DownloadTask task) {
		save(task);
	}

	List<DownloadTask> loadAll() {
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		// Every key in the file is taken as a package name; an entry that fails to parse is
		// skipped and the rest still load.
		for (String key : preferences.getAll().keySet()) {
			try {
				JSONObject json = new JSONObject(preferences.getString(key, null));
				DownloadTask task = new DownloadTask(json.optString("name"), key, json.optString("appId"), json.optString("icon"),
						json.optString("url"), json.optString("extra"), json.optInt("index"));
				task.status = json.optString("status");
				// The null fallback keeps a missing path null, which DownloadManager's constructor
				// treats as no file; other missing strings read back as empty.
				task.filePath = json.optString("path", null);
				task.progress = json.optInt("progress");
				tasks.add(task);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return tasks;
	}
}
