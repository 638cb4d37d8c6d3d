/*
 * Holds the invitation count, money, income and code as plain strings.
 */
package com.dralevo.model;

public class InviteIncomeBean {

	public String invite_count;

	public String invite_money;

	public String invite_income;

	public String invite_code;
}
