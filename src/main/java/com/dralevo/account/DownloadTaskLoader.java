/*
 * Loads one task's detail by id and maps the whole reply onto a DownloadTaskBean held in the
 * public task field. loadTask returns "200" once mapping succeeds, or null when the reply is null
 * or mapping throws.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.DownloadTaskBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadTaskLoader {
	Gson gson = new Gson();
	public DownloadTaskBean task;
	
	public String loadTask(String taskId) {

		String code = null;
		Map<String, String> param = new HashMap<String, String>();
		JSONObject json = HttpClient.post(
				"http://backend.example/app/task/detail/" + taskId, param);

		try {
			// The reply's code is not checked; any reply that maps cleanly counts as success.
			task = gson.fromJson(json.toString(), DownloadTaskBean.class);

			code = "200";

		} catch (Exception e) {
			e.printStackTrace();

		}

		return code;
	}
}
