/*
 * Sends user feedback and loads the categories it needs. loadCategories fills the public
 * categories list from the server. submitFeedback checks the chosen category, description and
 * email in that order, returns at the first failure with its own msg, then posts the category's
 * cata_id with the text and email. The returned Bundle always has msg, and has ISSUCCESS only on a
 * "200" reply.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.FeedbackBean;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackSubmitter {
	Gson gson = new Gson();
	public List<FeedbackBean> categories;

	public Bundle submitFeedback(FeedbackBean selectedCategory,
			String description, String email) {

		String message = "操作失败,请重试";
		Bundle result = new Bundle();

		// Checks run in this order, so a missing category is reported even when description and
		// email are also empty.
		if (selectedCategory == null) {
			message = "请先选择问题类型";
			result.putString("msg", message);
			return result;
		}
		if (StringUtils.isEmpty(description)) {
			message = "您还没有输入问题描述哦";
			result.putString("msg", message);
			return result;
		}
		// isEmpty runs first, so isValidEmail is only reached with a non-empty string.
		if (StringUtils.isEmpty(email) || !StringUtils.isValidEmail(email)) {
			message = "您还没有输入正确的邮箱地址哦";

			result.putString("msg", message);
			return result;
		}

		Map<String, String> param = new HashMap<String, String>();
		param.put("cata_id", selectedCategory.cata_id);
		param.put("content", description);
		param.put("email", email);
		JSONObject json = HttpClient.post("http://backend.example/app/about/question/"
				+ UserInfo.getUserId(), param);

		try {
			if (json != null && "200".equals(json.getString("code"))) {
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

	public String loadCategories() {
		String code = null;
		JSONObject json = HttpClient.post("http://backend.example/app/about/questionCata",
				new HashMap<String, String>());

		try {

			// data is read as a JSON list string through FeedbackListType; a null reply throws
			// here and the method returns null.
			categories = gson.fromJson(json.getString("data"),
					new FeedbackListType().getType());
			code = "200";

		} catch (Exception e) {
			e.printStackTrace();

		}

		return code;
	}
}
