/*
 * Holds the novice reward amounts as strings; regTxt is a static list shared by all instances and
 * stays null until something sets it.
 */
package com.dralevo.model;

import java.util.List;

public class NoviceCostBean {

	public String reg_money;

	public String invite_money;
	
	public String be_invite_money;

	public static List<String> regTxt = null;
}
