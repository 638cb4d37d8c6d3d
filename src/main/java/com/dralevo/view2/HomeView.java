package com.dralevo.view2;

import com.dralevo.model.HomeEntryBean;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

/**
 * HomeView — 首页视图接口
 * 包含：轮播图、Banner、弹窗、Tab列表、公告、Shop Banner、入口列表等
 */
public interface HomeView extends BaseView {

    /**
     * 显示轮播图
     */
    void showImages(List<String> images);

    /**
     * 显示单个Banner
     */
    void showBanner(String url);

    /**
     * 显示弹窗
     */
    void showPopup(String title, String url);

    /**
     * 显示Tab列表
     */
    void showTabs(List<String> tabs);

    /**
     * 显示余额
     */
    void showBalance(String balance);

    /**
     * 显示Shop Banner列表
     */
    void showShopBanners(List<ShopBannerBean> banners);

    /**
     * 刷新首页
     */
    void refreshHome();

    /**
     * 显示入口列表
     */
    void showEntries(List<HomeEntryBean> entries);

    /**
     * 显示空状态
     */
    void showHomeEmpty();

    /**
     * 首页加载完成
     */
    void onHomeLoaded();

}
