/*
 * Holds one task's detail values as private strings behind getters and setters. Nothing is checked
 * or converted, so each value comes back exactly as it was set and stays null until then. A caller
 * that needs a number must parse the string itself.
 */
package com.dralevo.model;

public class ReadShareDetailBean {
	private String ccount;
	private String task_id;
	private String is_show;
	private String money_count;
	private String vget;
	private String vurl;
	private String vday;
	/**
	 * 单独任务金额
	 */
	private String dget;

	public String getCcount() {
		return ccount;
	}

	public void setCcount(String ccount) {
		this.ccount = ccount;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public String getIs_show() {
		return is_show;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public String getMoney_count() {
		return money_count;
	}

	public void setMoney_count(String money_count) {
		this.money_count = money_count;
	}

	public String getVget() {
		return vget;
	}

	public String getDget() {
		return dget;
	}

	public void setDget(String dget) {
		this.dget = dget;
	}

	public void setVget(String vget) {
		this.vget = vget;
	}

	public String getVday() {
		return vday;
	}

	public void setVday(String vday) {
		this.vday = vday;
	}

	public String getVurl() {
		return vurl;
	}

	public void setVurl(String vurl) {
		this.vurl = vurl;
	}

}
