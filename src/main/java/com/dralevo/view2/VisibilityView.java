package com.dralevo.view2;

/**
 * VisibilityView — 可见性视图接口
 * 包含：显示/隐藏切换
 */
public interface VisibilityView {

    /**
     * 显示空地址提示
     */
    void showEmpty();

    /**
     * 显示地址列表
     */
    void showList();

}
