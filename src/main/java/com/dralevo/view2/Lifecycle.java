package com.dralevo.view2;

/**
 * Lifecycle — 初始化与资源释放接口
 */
public interface Lifecycle {

    /**
     * 初始化
     */
    void onCreate2();

    /**
     * 释放资源
     */
    void release();

}
