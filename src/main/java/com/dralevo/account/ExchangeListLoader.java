/*
 * Loads the current user's exchange records from one of two endpoints chosen by status. A "200"
 * reply is parsed with Gson into the public exchanges list and marked ISSUCCESS in the returned
 * Bundle; msg is always set, falling back to the default failure message.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ExchangeBean;
import com.dralevo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExchangeListLoader {
	Gson gson = new Gson();
	public List<ExchangeBean> exchanges;

	public Bundle loadExchanges(String status) {
		Bundle result = new Bundle();
		String message = "操作失败,请重试";
		JSONObject json = null;
		// Only the exact string "1" selects the first endpoint; any other value, null included,
		// selects the second.
		if ("1".equals(status)) {
			json = HttpClient.post(
					"http://backend.example/app/user/exchange/" + UserInfo.getUserId(),
					new HashMap<String, String>());
		} else {
			json = HttpClient.post(
					"http://backend.example/app/user/exchangeOK/"
							+ UserInfo.getUserId(), new HashMap<String, String>());
		}

		try {
			if (json != null && "200".equals(json.getString("code"))) {
				// Replaced on every success; left unchanged when the request fails.
				exchanges = new ArrayList<ExchangeBean>();
				ExchangeBean oneExchange;
				JsonParser parser = new JsonParser();
				// data is parsed as text; a value that is not an array leaves the list empty while
				// still reporting success.
				JsonElement data = parser.parse(json.getString("data"));
				if (data.isJsonArray()) {
					JsonArray ja = data
							.getAsJsonArray();
					for (JsonElement je : ja) {
						oneExchange = gson.fromJson(je, ExchangeBean.class);
						exchanges.add(oneExchange);
					}
				}
				result.putBoolean("ISSUCCESS", true);
			} else {
				message = json.getString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.putString("msg", message);
		return result;
	}
}
