/*
 * Holds the user's download-task data in one shared instance, so every screen reads the same
 * state. loadTasks fetches one response and fills six category lists, each paired with a total
 * string, plus an overall total. It does this by reading a "tasks" array and a "total" value from
 * each named sub-object in a fixed order. loadNewPersonTask separately maps a whole response onto
 * newPersonTask. Both methods return "200" on success and null after printing any failure.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.NewpersonTaskBean;
import com.dralevo.model.TaskManageTaskItem;
import com.dralevo.model.UserInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskManager {
	/**
	 * Each list stays null until a loadTasks call reaches its section.
	 */
	public List<TaskManageTaskItem> surpriseTasks;
	public List<TaskManageTaskItem> dayTasks;
	public List<TaskManageTaskItem> tomorrowTasks;
	public List<TaskManageTaskItem> expiredTasks;
	public List<TaskManageTaskItem> wasDownloadTasks;
	public List<TaskManageTaskItem> willExpireTasks;

	public NewpersonTaskBean newPersonTask;

	/**
	 * Read from "data" itself, while each per-list total comes from its own sub-object.
	 */
	public String total;

	public String surpriseTotal;
	public String dayTotal;
	public String tomorrowTotal;
	public String expiredTotal;
	public String wasDownloadTotal;
	public String willExpireTotal;

	/**
	 * Created eagerly, and the private constructor makes getInstance the only way to reach it.
	 */
	static TaskManager instance = new TaskManager();

	private TaskManager() {
	}

	public static TaskManager getInstance() {
		return instance;
	}

	Gson gson = new Gson();

	/**
	 * Synchronized on the instance, so two concurrent refreshes cannot interleave their field
	 * writes. loadNewPersonTask does not take this lock.
	 */
	public synchronized String loadTasks() {

		Map<String, String> params = new HashMap<String, String>();

		JSONObject json = HttpClient.get("http://api.shop-app.example/app/user/download/" + UserInfo.getUserId(), params);
		// Sections are parsed in order, and a missing key stops the rest. For example, a reply
		// lacking "expired_task" updates the surprise, day and tomorrow fields, while the expired,
		// downloaded and will-expire fields keep their earlier values.
		try {
			JSONObject data = json.getJSONObject("data");
			total = data.getString("total");
			// surprise tasks
			JSONObject surpriseTaskJson = data.getJSONObject("surprise_task");
			String surpriseTaskString = surpriseTaskJson.getString("tasks");
			Type surpriseTasksType = new SurpriseTaskToken().getType();
			surpriseTasks = gson.fromJson(surpriseTaskString, surpriseTasksType);
			surpriseTotal = surpriseTaskJson.getString("total");

			// day tasks
			JSONObject dayTaskJson = data.getJSONObject("day_task");
			String dayTaskString = dayTaskJson.getString("tasks");
			Type dayTasksType = new DayTaskToken().getType();
			dayTasks = gson.fromJson(dayTaskString, dayTasksType);
			dayTotal = dayTaskJson.getString("total");

			// tomorrow day tasks
			JSONObject tomorrowTaskJson = data.getJSONObject("tomorrow_day_task");
			String tomorrowTaskString = tomorrowTaskJson.getString("tasks");
			Type tomorrowTasksType = new TomorrowTaskToken().getType();
			tomorrowTasks = gson.fromJson(tomorrowTaskString, tomorrowTasksType);
			tomorrowTotal = tomorrowTaskJson.getString("total");

			// expired tasks
			JSONObject expiredTaskJson = data.getJSONObject("expired_task");
			String expiredTaskString = expiredTaskJson.getString("tasks");
			Type expiredTasksType = new ExpiredTaskToken().getType();
			expiredTasks = gson.fromJson(expiredTaskString, expiredTasksType);
			expiredTotal = expiredTaskJson.getString("total");

			// wasDownload tasks
			JSONObject wasDownloadTaskJson = data.getJSONObject("was_download_task");
			String wasDownloadTaskString = wasDownloadTaskJson.getString("tasks");
			Type wasDownloadTasksType = new WasDownloadTaskToken().getType();
			wasDownloadTasks = gson.fromJson(wasDownloadTaskString, wasDownloadTasksType);
			wasDownloadTotal = wasDownloadTaskJson.getString("total");

			// willExpired tasks
			JSONObject willExpiredTaskJson = data.getJSONObject("will_expired_task");
			String willExpiredTaskString = willExpiredTaskJson.getString("tasks");
			Type willExpiredTasksType = new WillExpireTaskToken().getType();
			willExpireTasks = gson.fromJson(willExpiredTaskString, willExpiredTasksType);
			willExpireTotal = willExpiredTaskJson.getString("total");

			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String loadNewPersonTask() {
		Map<String, String> params = new HashMap<String, String>();

		JSONObject json = HttpClient.get("http://api.shop-app.example/app/user/first/" + UserInfo.getUserId(), params);

		try {
			// The whole response, not its "data" member, is mapped onto NewpersonTaskBean, so the
			// bean's fields match the top-level keys.
			newPersonTask = gson.fromJson(json.toString(), NewpersonTaskBean.class);
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
