package com.dralevo.view2;

/**
 * Lifecycle — 进度提示的显示与隐藏接口
 */
public interface Lifecycle {

    /**
     * 显示进度
     */
    void showProgress();

    /**
     * 隐藏进度
     */
    void hideProgress();

}
