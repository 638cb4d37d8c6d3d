/*
 * Serializable goods record with display, pricing and stock fields, all kept as strings. Each
 * static check compares a type code with one fixed literal, so an unknown code matches none of
 * them. The checks take the type as an argument instead of reading this.type.
 */
package com.dralevo.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShopGoodsBean implements Serializable {

	public String image;

	public String title;

	public String newprice;

	public String intro;

	public String content;

	public String id;

	public String slug;

	public String cata_id;

	public String top_image;

	public List<HashMap<String, String>> image_list;

	public String low_money;

	public String task_id;

	public String lottery_url;

	public String app_url;

	public String buy_virtual;

	public String left_virtual;

	public String validity;

	public String app_name;

	public String type;

	public String dispatching;

	public static boolean isLottery(String type) {
		return "choujiang".equals(type);
	}

	public static boolean isCoupon(String type) {
		return "card".equals(type);
	}

	public static boolean isQBCharge(String type) {
		return "qb".equals(type);
	}

	public static boolean isWithdrawToAlipay(String type) {
		return "zfb".equals(type);
	}

	public static boolean isWithdrawToBank(String type) {
		return "bank".equals(type);
	}

	public static boolean isRealObject(String type) {
		return "shiwu".equals(type);
	}

	public static boolean isTelephoneCharge(String type) {
		return "huafei".equals(type);
	}

	public static boolean isTelephoneTrafficCharge(String type) {
		return "liuliang".equals(type);
	}

	/**
	 * True only when low_money is exactly "0"; null or any other value counts as not enough.
	 */
	public boolean isBalanceEnough() {
		return "0".equals(this.low_money);
	}
}
