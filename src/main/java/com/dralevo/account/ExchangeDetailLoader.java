/*
 * Loads one exchange record for the current user into the public exchange field and offers helpers
 * used once it is loaded. loadExchange returns "200" after mapping the reply's data object, or
 * null on any failure. isTaskInvalid needs a loaded exchange, and expressNames maps courier codes
 * to display names for all instances.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ExchangeBean;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExchangeDetailLoader {
	Gson gson = new Gson();
	public ExchangeBean exchange;
	public boolean toggled = false;
	/**
	 * Static lookup from courier code to display name, filled once by the static block below.
	 */
	public static Map<String, String> expressNames = new HashMap<String, String>();

	public String loadExchange(String exchangeId) {
		String code = null;
		JSONObject json = null;
		
		Map<String, String> param = new HashMap<String, String>();
		param.put("exchange_id", exchangeId);
		
		try {
			json = HttpClient.post(
							"http://backend.example/app/user/exchangeInfo/" + UserInfo.getUserId(),
							param);
			// Only the data object is mapped; a null reply or a missing data key throws into the
			// catch, so the method returns null.
			json = json.getJSONObject("data");
			if(json != null) {
				exchange = gson.fromJson(json.toString(), ExchangeBean.class);
			}
			code = "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
	
	/**
	 * Flips the flag and returns the new value, so successive calls return true, false, true.
	 */
	public boolean toggle() {
		toggled = !toggled;
		return toggled;
	}
	
	/**
	 * Needs exchange to be loaded; a task_id that is empty or "0", or a blank app_name, counts as
	 * invalid, so task_id "0" gives true whatever app_name holds.
	 */
	public boolean isTaskInvalid() {
		String taskId = exchange.task_id;
		return StringUtils.isEmpty(taskId) || "0".equals(taskId)
				|| StringUtils.isBlank(exchange.app_name);
	}
	
	static {
		expressNames.put("yt", "圆通速递");
		expressNames.put("yd", "韵达快递");
		expressNames.put("st", "申通速递");
		expressNames.put("zt", "中通快递");
		expressNames.put("ems", "EMS");
		expressNames.put("sf", "顺丰速递");
		expressNames.put("qf", "全峰快递");
		expressNames.put("tt", "天天快递");
		expressNames.put("bsht", "百世汇通");
	}
}
