/*
 * Loads a task's share details into a ReadShareDetailBean and exposes three of its values.
 * loadDetail returns "200" when a reply arrived and was parsed, and "error" otherwise. The getters
 * read the stored bean, so they need a successful loadDetail first.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ReadShareDetailBean;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaskShareDetail{
	ReadShareDetailBean detail;
	
	/**
	 * 加载任务分享的详细内容
	 */
	public String loadDetail(String taskId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfo.getUserId());		
		try {
			JSONObject jsonobject =HttpClient.get("http://api.shop-app.example/app/task/detailz/" + taskId,params);		
			if(jsonobject!=null)
			{
			Gson gson=new Gson();
			detail=gson.fromJson(jsonobject.toString(), ReadShareDetailBean.class);
				return "200";
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "error";
		
	}
	public String getDget()
	{
		return detail.getDget();
	}
	public String getVget()
	{
		return detail.getVget();
	}
	public boolean isShow()
	{
		// Only the exact string "show" counts. Any other value, including null, gives false.
		return "show".equals(detail.getIs_show());
	}
	
	
}
