package com.dralevo.view2;

import com.dralevo.model.HomeEntryBean;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

/**
 * HomeView — 首页视图接口
 * 包含：滚动文字、公告、余额、弹窗、Shop Banner、入口列表、红包结果等
 */
public interface HomeView extends BaseView {

    /**
     * 开始滚动文字
     */
    void startMarquee(List<String> texts);

    /**
     * 显示公告
     */
    void showNotice(String notice);

    /**
     * 显示弹窗
     */
    void showPopup(String header, String text);

    /**
     * 更新滚动文字
     */
    void updateMarquee(List<String> texts);

    /**
     * 显示余额
     */
    void showBalance(String balance);

    /**
     * 显示Shop Banner列表
     */
    void showShopBanners(List<ShopBannerBean> banners);

    /**
     * 显示已保存的余额
     */
    void showSavedBalance();

    /**
     * 显示入口列表
     */
    void showEntries(List<HomeEntryBean> entries);

    /**
     * 领红包失败
     */
    void onRedPacketError();

    /**
     * 红包已领过
     */
    void onRedPacketClaimed();

}
