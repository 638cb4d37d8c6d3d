/*
 * Fetches the bank list with an empty form body, parses its data into BankBean objects held on the
 * loader, and reports the outcome in a Bundle. Callers read the list through getBanks after
 * loadBanks reports ISSUCCESS.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dralevo.api.HttpClient;
import com.dralevo.model.BankBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BankListLoader {
	/**
	 * Null until a successful load; each success replaces it with a new list.
	 */
	List<BankBean> banks;

	public Bundle loadBanks() {
		Bundle result = new Bundle();
		String message = "操作失败,请重试";
		JSONObject json = HttpClient.post("http://backend.example/app/user/getbank",
				new HashMap<String, String>());

		try {
			if (json != null && "200".equals(json.getString("code"))) {
				banks = new ArrayList<BankBean>();
				BankBean oneBank;
				Gson gson = new Gson();
				JsonParser parser = new JsonParser();
				// data is read as a string and parsed again; a value that is not an array yields
				// an empty list but still counts as success.
				JsonElement data = parser.parse(json.getString("data"));
				if (data.isJsonArray()) {
					JsonArray ja = data
							.getAsJsonArray();
					for (JsonElement je : ja) {
						oneBank = gson.fromJson(je, BankBean.class);
						banks.add(oneBank);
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

	/**
	 * Returns null if loadBanks has never succeeded.
	 */
	public List<BankBean> getBanks() {
		return banks;
	}

}
