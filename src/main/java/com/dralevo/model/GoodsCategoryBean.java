/*
 * Serializable goods category with its display fields and the list of goods it holds, so Java
 * serialization writes the whole category, goods list included.
 */
package com.dralevo.model;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoryBean implements Serializable {

	private static final long serialVersionUID = -7060210544600464481L;

	public String cata_id;

	public String cata_name;

	public String image;

	public String cata_sort;
	/**
	 * 1 等于 启用
	 */
	public String cata_status;

	public List<ShopGoodsBean> shopGoods_List;
}
