/*
 * Plain record of one row in an income detail list, holding the task, user, price, status and
 * times as strings.
 */
package com.dralevo.model;

public class IGetDetailBean {

	public String cpdate;

	public String type;

	public String price;

	public String id;

	public String status;

	public String task_id;

	public String user_id;

	public String create_time;

	public String title;

	public String click;

	public String create_ip;
}
