/*
 * Backs the home screen. loadHome fetches banners, notices, entry icons, vget, balance and daibal
 * in one request and caches them in the fields that the HomeApi getters return. claimRedPacket is
 * a separate request whose price and msg go into price and message. saveBalance and
 * saveToBeUnfrozen persist cached values through UserInfo, so they should follow a successful
 * loadHome or they store null.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.HomeEntryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.UserInfo;
import com.dralevo.view.HomeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeLoader implements HomeApi {
	/**
	 * The lists start empty, so getters return empty lists before any load; a load that fails
	 * partway keeps the values set before the failing key.
	 */
	List<ShopBannerBean> banners = new ArrayList<ShopBannerBean>();
	List<HomeEntryBean> entries = new ArrayList<HomeEntryBean>();
	List<String> notices = new ArrayList<String>();
	public String vget = null;
	public String balance = null;
	public String toBeUnfrozen = null;
	public String price = null;
	public String message = null;
	Gson gson = new Gson();

	@Override
	public String loadHome() {
		String code = null;
		Map<String, String> param = new HashMap<String, String>();
		JSONObject json = HttpClient.post(
				"http://backend.example/app/home/index/" + UserInfo.getUserId(), param);

		try {
			json = json.getJSONObject("data");
			// getJSONArray throws on a missing key, so a missing banner array stops the load here
			// and returns null.
			JSONArray ja = json.getJSONArray("banner");
			if (ja != null) {
				banners = gson.fromJson(ja.toString(),
						new ShopBannerListType().getType());

			}
			ja = json.getJSONArray("notify");
			if (ja != null) {
				notices = gson.fromJson(ja.toString(),
						new NoticeListType().getType());

			}
			ja = json.getJSONArray("icon");
			if (ja != null) {
				entries = gson.fromJson(ja.toString(),
						new HomeEntryListType().getType());

			}
			this.setVget(json.getString("vget"));
			this.setBalance(json.getString("balance"));
			// daibal is stored directly rather than through a setter, and is later persisted by
			// saveToBeUnfrozen.
			toBeUnfrozen = json.getString("daibal");

			// Reached only when every key above was read, so "200" means all fields were
			// refreshed.
			code = "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;

	}

	public void setVget(String vget) {
		this.vget = vget;
	}

	@Override
	public String getVget() {
		return vget;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	@Override
	public String getBalance() {
		return balance;
	}

	@Override
	public String getPrice() {
		return price;
	}

	@Override
	public void saveBalance() {
		// Persists the last loaded balance, which is null before any successful load.
		UserInfo.saveBalance(balance);
	}

	@Override
	public void saveToBeUnfrozen() {
		UserInfo.saveTobeUnfreezeMoney(toBeUnfrozen);
	}

	@Override
	public List<ShopBannerBean> getBanners() {
		return banners;
	}

	@Override
	public List<HomeEntryBean> getEntries() {
		return entries;
	}

	@Override
	public List<String> getNotices() {
		return notices;
	}

	@Override
	public String claimRedPacket() {
		String code = null;
		Map<String, String> param = new HashMap<String, String>();
		JSONObject json = HttpClient.post(
				"http://backend.example/app/act/chuxihongbao/" + UserInfo.getUserId(), param);

		try {
			// Any code other than "200" yields "400" along with the server msg; a null reply or a
			// missing key returns null and leaves price and message unchanged.
			if ("200".equals(json.getString("code"))) {
				this.setPrice(json.getString("price"));
				this.setMessage(json.getString("msg"));
				code = "200";
			} else {
				this.setMessage(json.getString("msg"));
				code = "400";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
