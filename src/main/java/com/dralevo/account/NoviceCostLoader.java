/*
 * Reads the same about/appnum endpoint in two ways. loadNoviceCost parses the whole "data" object
 * into the instance field noviceCost. The static loadRegTxt pulls only the "regtxt" string array
 * into the static NoviceCostBean.regTxt. loadRegTxtAsync runs loadRegTxt on the app's executor
 * through RegTxtLoadTask, so the caller does not wait for the request.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.application.MyApp;
import com.dralevo.model.NoviceCostBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoviceCostLoader {
	public NoviceCostBean noviceCost;
	
	Gson gson = new Gson();
	public String loadNoviceCost() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject json = HttpClient.get("http://api.shop-app.example/app/about/appnum", params);
		
		try {
			String dataString = json.getString("data");
			noviceCost = gson.fromJson(dataString, NoviceCostBean.class);
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void loadRegTxtAsync() {
		MyApp.getInstance().executorService.execute(new RegTxtLoadTask());
	}
	
	public static void loadRegTxt() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject json = HttpClient.get("http://api.shop-app.example/app/about/appnum", params);
		Gson gson = new Gson();
		
		try {
			List<String> regTxtList = null;
			JSONArray jsonArray = json.getJSONObject("data").getJSONArray("regtxt");
			if(jsonArray != null) {
				regTxtList = gson.fromJson(jsonArray.toString(),new RegTxtToken().getType());				
			}
			// regTxt is overwritten only when parsing produced a list, so a failed load keeps the
			// earlier text.
			if (regTxtList != null) {
				NoviceCostBean.regTxt = regTxtList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
