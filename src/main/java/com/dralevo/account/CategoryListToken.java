/*
 * Captures List<GoodsCategoryBean> as a Gson Type for ShopHomeLoader's category parsing.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.GoodsCategoryBean;

import java.util.List;

class CategoryListToken extends TypeToken<List<GoodsCategoryBean>>{
}
