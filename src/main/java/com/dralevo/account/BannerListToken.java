/*
 * Captures List<ShopBannerBean> as a Gson Type for ShopHomeLoader's banner parsing.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

class BannerListToken extends TypeToken<List<ShopBannerBean>> {
}
