/*
 * Loads the shop home screen with three requests: banners, then categories, then the goods of the
 * first category, which are stored on that category bean's shopGoods_List. Results live in the
 * public banners and categories fields. loadHome's return value reflects only the goods request,
 * so a failed banner or category load is printed but does not stop it. An empty or null category
 * list makes loadHome return null.
 */
package com.dralevo.account;

import com.google.gson.Gson;
import com.dralevo.api.HttpClient;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据加载器：加载商品首页
 *
 */
public class ShopHomeLoader {
	public List<ShopBannerBean> banners = new ArrayList<ShopBannerBean>();
	public List<GoodsCategoryBean> categories = new ArrayList<GoodsCategoryBean>();
	
	Gson gson = new Gson();
	/**
	 * 加载商品主页
	 * @return 加载成功返回"200"，失败返回null
	 */
	public String loadHome() {
		loadBanners();
		loadCategories();
		
		// Goods are fetched only for categories.get(0). The other categories get their goods only
		// when loadGoodsByCategory is called for them.
		if(categories!=null && categories.size()>0) {
			GoodsCategoryBean defaultCategory = categories.get(0);
			
			return loadGoodsByCategory(defaultCategory);
		}else {
			return null;
		}
	}
	
	/**
	 * 根据分类id加载商品
	 * @param category
	 * @return 加载成功返回"200"，失败返回null
	 */
	public String loadGoodsByCategory(GoodsCategoryBean category) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserInfo.getUserInfo().getToken());
		
		try {
			JSONObject json = HttpClient.get("http://api.shop-app.example/app/shop/list/" + category.cata_id, params);
			 JSONArray dataArray = json.getJSONArray("data");
			if(dataArray != null) {
				ArrayList<ShopGoodsBean> shopGoods_List = new ArrayList<ShopGoodsBean>();
				// Each element is parsed on its own and null results are skipped. For example,
				// three elements with one parsing to null give a list of two.
				for(int i = 0; i < dataArray.length(); i++) {
					String jsonElem = dataArray.getString(i);
					ShopGoodsBean goodsBean = gson.fromJson(jsonElem, ShopGoodsBean.class);
					if(goodsBean != null) {
						shopGoods_List.add(goodsBean);
					}
				}
				// The list replaces the category's earlier goods rather than adding to them, so a
				// repeated load does not duplicate items.
				category.shopGoods_List = shopGoods_List;	
			}
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 加载商品分类
	 * @return 加载成功返回"200"，失败返回null
	 */
	public String loadCategories() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserInfo.getUserInfo().getToken());
		JSONObject json = HttpClient.get("http://api.shop-app.example/app/shop/cata/", params);
		
		try {
			JSONArray dataArray = json.getJSONArray("data");
			if(dataArray != null) {
				Type categoryListType = new CategoryListToken().getType();
				// The whole list is replaced, so goods attached to beans from an earlier load are
				// no longer reachable through categories.
				categories = gson.fromJson(dataArray.toString(), categoryListType);				
			}
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 加载商品首页的轮播图
	 * @return 加载成功返回"200"，失败返回null
	 */
	public String loadBanners() {
		Map<String, String> params = new HashMap<String, String>();
		
		JSONObject json = HttpClient.get("http://api.shop-app.example/app/shop/banner/", params);
		
		try {
			JSONArray dataArray = json.getJSONArray("data");
			if(dataArray != null) {
				Type bannerListType = new BannerListToken().getType();
				banners = gson.fromJson(dataArray.toString(), bannerListType);
			}
			return "200";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
