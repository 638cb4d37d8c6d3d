package com.dralevo.view2;

/**
 * VisibilityView — 可见性视图接口
 * 包含：显示/隐藏切换
 */
public interface VisibilityView {

    /**
     * 显示
     */
    void onShow();

    /**
     * 隐藏
     */
    void onHide();

}
