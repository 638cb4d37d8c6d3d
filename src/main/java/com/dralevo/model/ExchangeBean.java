/*
 * Flat record of one exchange order. Every value, including cost, status and the delivery, payee
 * and bank details, is a public string field that callers read directly. Nothing is checked or
 * converted here, so a reader that needs numbers, such as cost, must parse them itself.
 */
package com.dralevo.model;

public class ExchangeBean {

	public String id;

	public String title;

	public String cost;

	public String image;

	public String remsg;

	public String create_time;

	public String slug;

	public String name;

	public String realname;

	public String phone;

	public String cata_id;

	public String shop_id;

	public String task_id;

	public String recard;
	/**
	 * 兑换码
	 */
	public String repwd;

	public String sfz_code;

	public String address;

	public String bank_type;

	public String status;

	public String wuliu;

	public String wuliu_code;

	public String zhifb;

	public String zhifb_mobile;

	public String bank;

	public String area;

	public String banknum;

	public String message;

	public String nid;
	/**
	 * 下载链接
	 */
	public String app_url;

	public String app_name;

	public String bank_code;

	public String bank_name;
}
