/*
 * Fetches the user's notice page and parses its "data" object into two public lists, banners and
 * posts, which callers read after loadNotice returns "200". Any failure, such as a missing key or
 * JSON that will not parse, is printed and yields null. If posts fails, banners may already have
 * been replaced while posts keeps its earlier value.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ActivityBoardBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NoticeLoader {
	public List<ShopBannerBean> banners = new ArrayList<ShopBannerBean>();
	public List<ActivityBoardBean> posts = new ArrayList<ActivityBoardBean>();
	
	Gson gson = new Gson();
	public String loadNotice() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject json = HttpClient.get("http://api.shop-app.example/app/user/notice/" + UserInfo.getUserId(), params);
		
		try {
			JSONObject data = json.getJSONObject("data");
			String bannerString = data.getString("banner");
			Type bannerListType = new NoticeBannerToken().getType();
			banners = gson.fromJson(bannerString, bannerListType);
			
			String postString = data.getString("posts");
			Type noticeListType = new NoticePostToken().getType();
			posts = gson.fromJson(postString, noticeListType);
			
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
