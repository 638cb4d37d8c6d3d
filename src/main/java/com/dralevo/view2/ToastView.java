package com.dralevo.view2;

/**
 * ToastView — 提示视图接口
 * 包含：Toast提示
 */
public interface ToastView extends BaseView {

    /**
     * 显示Toast提示
     */
    void showToast(String string);

}
