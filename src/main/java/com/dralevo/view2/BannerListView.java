package com.dralevo.view2;

import com.dralevo.model.ActivityBoardBean;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

/**
 * BannerListView — 轮播图视图接口
 * 包含：商品轮播图列表、活动看板
 */
public interface BannerListView extends BaseView {

    /**
     * 显示轮播图列表
     */
    void showBanners(List<ShopBannerBean> banners);

    /**
     * 显示活动看板列表
     */
    void showActivityBoards(List<ActivityBoardBean> boards);

}
