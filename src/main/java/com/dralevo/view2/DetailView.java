package com.dralevo.view2;

import com.dralevo.model.IGetDetailBean;

import java.util.List;

/**
 * DetailView — 详情视图接口
 * 包含：详情列表、详情内容、标题、价格
 */
public interface DetailView extends BaseView {

    /**
     * 显示详情列表
     */
    void showDetailList(List<IGetDetailBean> details);

    /**
     * 设置详情内容
     */
    void showDetail(String detail);

    /**
     * 设置详情标题
     */
    void showDetailTitle(String title);

    /**
     * 设置详情价格
     */
    void showDetailPrice(String price);

}
