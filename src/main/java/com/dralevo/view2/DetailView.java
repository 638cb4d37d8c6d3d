package com.dralevo.view2;

import com.dralevo.model.IGetDetailBean;

import java.util.List;

/**
 * DetailView — 详情视图接口
 * 包含：详情列表、合计、标题、名称
 */
public interface DetailView extends BaseView {

    /**
     * 显示详情列表
     */
    void showDetailList(List<IGetDetailBean> details);

    /**
     * 显示合计
     */
    void showTotal(String total);

    /**
     * 设置详情标题
     */
    void showDetailTitle(String title);

    /**
     * 显示名称
     */
    void showName(String name);

}
