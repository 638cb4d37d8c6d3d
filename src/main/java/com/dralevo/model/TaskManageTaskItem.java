/*
 * Plain record of one task entry, with its id, title, type, status and other values kept as
 * strings.
 */
package com.dralevo.model;

public class TaskManageTaskItem {

	public String id;

	public String vget;

	public String title;

	public String cpdate;

	public String type;

	public String name;

	public String vday;

	/**
	 * 1为开启，0为关闭
	 */
	public String status;

	public String image_thumb;

	public String dget;
}
