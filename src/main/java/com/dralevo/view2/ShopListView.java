package com.dralevo.view2;

import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.ShopGoodsBean;

import java.util.List;

/**
 * ShopListView — 商城首页视图接口
 * 包含：Shop Banner、商品分类、商城商品列表
 */
public interface ShopListView extends BaseView {

    /**
     * 显示Shop Banner列表
     */
    void showShopBanners(List<ShopBannerBean> banners);

    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 显示商品分类列表
     */
    void showCategories(List<GoodsCategoryBean> categories);

    /**
     * 显示商品列表
     */
    void showShopGoods(List<ShopGoodsBean> goodsList);

}
