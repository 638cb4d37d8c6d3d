/*
 * Loads one shop item's details, then submits its purchase with a password. loadGoods must succeed
 * first, because exchange reads goods.id from the bean that loadGoods stores. exchange returns a
 * Bundle whose "ISSUCCESS", "type" and "param" keys are set only on a "200" reply, and the new
 * balance from that reply is saved to UserInfo. "msg" always holds the default text, the server's
 * message or the missing-password prompt.
 */
package com.dralevo.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.api.UserEnvironmentJson;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.model.UserInfo;
import com.dralevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据加载器：加载商品兑换页面
 *
 */
public class GoodsExchanger {
	/**
	 * Null until loadGoods parses a "data" object, and exchange needs it set.
	 */
	public ShopGoodsBean goods;
	Gson gson = new Gson();
	public String loadGoods(String goodId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfo.getUserId());
		params.put("token", UserInfo.getUserInfo().getToken());
		
		try {
			JSONObject json = HttpClient.get("http://api.shop-app.example/app/shop/detail/" + goodId, params);
			JSONObject data = json.getJSONObject("data");
			if(data!=null)
				goods = gson.fromJson(data.toString(), ShopGoodsBean.class);
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public Bundle exchange(String pwd,String address_id,String message)
	{
		Bundle result = new Bundle();
		String reason = "操作失败,请重试";
		// An empty password returns at once with no network call and no "ISSUCCESS" key.
		if(StringUtils.isEmpty(pwd))
		{
			reason = "请填写密码";
			result.putString("msg", reason);
			return result;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", goods.id);
		params.put("password", pwd);
		params.put("pjson", UserEnvironmentJson.toEnvironmentJson("exchange"));
		// Optional fields are sent only when non-empty, so the server never receives empty values
		// for them.
		if(!StringUtils.isEmpty(address_id))
			params.put("address_id", address_id);
		if(!StringUtils.isEmpty(message))
			params.put("message", message);
		
		JSONObject json = HttpClient.post("https://api.shop-app.example/app/shop/buy/" + UserInfo.getUserId(), params);
		try {
			if (json != null && "200".equals(json.getString("code"))) {
				result.putBoolean("ISSUCCESS", true);
				UserInfo.saveBalance(json.getString("balance"));
				String type=json.opt("type").toString();
				String param=json.opt("param").toString();
				
				result.putString("type", type);
				result.putString("param", param);

			} else {				
				reason = json.getString("msg");				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		result.putString("msg", reason);
		return result;
	}
}
