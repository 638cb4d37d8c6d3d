/*
 * Holds the income summary figures, such as balance and total, as strings; nothing is parsed here.
 */
package com.dralevo.model;

public class IncomeHomeBean {

	public String rget;

	public String zget;

	public String invite;

	public String vget;

	public String daibal;

	public String active;

	public String balance;

	public String total;

	public String share;

	public String dget;
	/**
	 * 种草收益
	 */
	public String zcget;

	public String lget;// 抽奖任务
}
