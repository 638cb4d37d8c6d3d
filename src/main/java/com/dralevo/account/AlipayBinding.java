/*
 * Binds an Alipay account for the current user. submit checks that all three fields are filled in,
 * posts them, and on a "200" reply copies them into the shared UserInfo record and persists them
 * through updateUserAlipay and saveAlipay. The Bundle always carries msg and carries ISSUCCESS
 * only on success.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.dralevo.api.HttpClient;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;
import com.dralevo.view.ExchangeRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AlipayBinding implements ExchangeRequest {

	@Override
	public Bundle submit(String accountName, String accountMobile,
			String accountRealName) {
		Bundle result = new Bundle();
		String message = "操作失败,请重试";
		if (StringUtils.isEmpty(accountName)
				|| StringUtils.isEmpty(accountMobile)
				|| StringUtils.isEmpty(accountRealName)) {
			message = "请填写完整信息";
			result.putString("msg", message);
			return result;
		}

		Map<String, String> param = new HashMap<String, String>();
		param.put("zhifb", accountName);
		param.put("zhifb_mobile", accountMobile);
		param.put("realname", accountRealName);
		JSONObject json = HttpClient.post("https://backend.example/app/user/setalipay/"
				+ UserInfo.getUserId(), param);

		try {
			if (json != null && "200".equals(json.getString("code"))) {
				// Local fields change only after the server accepts, so a rejected request leaves
				// the stored account as it was.
				result.putBoolean("ISSUCCESS", true);
				this.updateUserAlipay(accountName, accountMobile, accountRealName);
			} else {
				// A null reply or a missing msg throws into the catch, which keeps the default
				// failure message.
				message = json.getString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.putString("msg", message);
		return result;
	}
	
	public void saveAlipay(){
		UserInfo.saveAlipayAccount();
	}
	
	/**
	 * Sets the three fields on the shared user object, then saves; realname is also written by the
	 * bank binding, so each binding overwrites the other's value.
	 */
	public void updateUserAlipay(String accountName,String accountMobile, String accountRealName ){
		UserInfo.getUserInfo().setZhifb(accountName);
		UserInfo.getUserInfo().setZhifb_mobile(accountMobile);
		UserInfo.getUserInfo().setRealname(accountRealName);
		this.saveAlipay();
	}

}
