/*
 * Plain record of one download task, with the app's name, link, size, logo and counters as
 * strings, plus a list of image maps.
 */
package com.dralevo.model;

import java.util.HashMap;
import java.util.List;

public class DownloadTaskBean {

	public String app_name;

	public String app_url;

	public String app_title;

	public String task_id;

	public String app_size;

	public String app_logo;

	/**
	 * Starts at 30 unless a caller or parser overwrites it.
	 */
	public int need_run_time = 30;
	/**
	 * 打开app所需的包名
	 */
	public String package_name;
	public String app_intro;
	public String total;
	public String ccount;
	public String content;
	public List<HashMap<String, String>> app_image_list;

}
