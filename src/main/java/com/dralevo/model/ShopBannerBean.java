/*
 * Describes one banner with its link, image, title and type. The three checks match type against
 * the web, shopview and activityview constants, so any other type matches none of them.
 */
package com.dralevo.model;

public class ShopBannerBean {

	/**
	 * 如果是跳转shopview则是商品ID
	 */
	public String link_url;

	public String image_url;

	public String title;

	public String type;

	public static final String WEBVIEWBANNERTYPE = "web";

	public static final String SHOPVIEWBANNERTYPE = "shopview";

	public static final String ACTIVITYVIEWBANNERTYPE = "activityview";

	public boolean isWebview() {
		return WEBVIEWBANNERTYPE.equals(this.type);
	}

	public boolean isShopDetail() {
		return SHOPVIEWBANNERTYPE.equals(this.type);
	}
	
	public boolean isActivityBoard(){
		return ACTIVITYVIEWBANNERTYPE.equals(this.type);
	}
}
