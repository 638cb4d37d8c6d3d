/*
 * Groups a total and a name with the list of detail rows behind them.
 */
package com.dralevo.model;

import java.util.List;

public class IncomeDetailBean {

	public String total;

	public String name;

	public List<IGetDetailBean> info;
}
