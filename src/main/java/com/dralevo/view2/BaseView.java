package com.dralevo.view2;

/**
 * BaseView — 通用视图基接口
 */
public interface BaseView {

    /**
     * 开始加载
     */
    void onLoadStart();

    /**
     * 加载完成
     */
    void onLoadEnd();

    /**
     * 网络错误
     */
    void onNetworkError();

}
