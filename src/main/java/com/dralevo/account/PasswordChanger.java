/*
 * Changes the current user's password. All three fields must be non-empty; the current password,
 * the new one and its repeat are then posted, and on a "200" reply the new password is written to
 * UserInfo and saved. Whether the two new values match is not checked here; both are sent as
 * given.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordChanger {

	public Bundle changePassword(String password, String newPassword,
			String rePassword) {
		Bundle result = new Bundle();
		String message = "操作失败,请重试";
		if (StringUtils.isEmpty(password) || StringUtils.isEmpty(newPassword)
				|| StringUtils.isEmpty(rePassword)) {
			message = "请填写完整信息";
			result.putString("msg", message);
			return result;
		}

		Map<String, String> param = new HashMap<String, String>();
		param.put("password", password);
		param.put("new_password", newPassword);
		param.put("re_new_password", rePassword);
		JSONObject json = HttpClient.post("https://backend.example/app/user/setpwd/"
				+ UserInfo.getUserId(), param);

		try {
			if (json != null && "200".equals(json.getString("code"))) {
				result.putBoolean("ISSUCCESS", true);
				// The local copy changes only after the server accepts, so a rejected change keeps
				// the old stored password.
				this.storePassword(newPassword);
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
	 * Updates the shared user object before saving, so the save writes the new value.
	 */
	public void storePassword(String newPassword) {
		UserInfo.getUserInfo().setPassword(newPassword);
		UserInfo.savePassword();
	}

}
