/*
 * Carries one activity-board entry as public string fields; the hot and new checks are true only
 * for the exact value "1".
 */
package com.dralevo.model;

public class ActivityBoardBean {
	public String id;
	public String image;
	public String is_hot;
	public String is_new;
	public String publish_date;
	public String title;
	
	public boolean isHot(){
		return "1".equals(is_hot);
	}
	
	public boolean isNew(){
		return "1".equals(is_new);
	}
}
