package com.dralevo.view2;

/**
 * MessageView — 消息视图接口
 * 包含：警告对话框、信息对话框等
 */
public interface MessageView {

    /**
     * 显示警告对话框
     */
    void showWarning(String message);

    /**
     * 显示信息对话框
     */
    void showInfo(String message);

}
