/*
 * Plain record of one bank's id, name and code, all kept as strings.
 */
package com.dralevo.model;

public class BankBean {
	public String id;
	public String name;//银行名称
	public String code;//银行code
}
