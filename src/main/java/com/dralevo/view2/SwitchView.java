package com.dralevo.view2;

/**
 * SwitchView — 切换开关视图接口
 * 包含：文字显示、提示文字、启用状态
 */
public interface SwitchView extends BaseView {

    /**
     * 显示文字
     */
    void showText(String text);

    /**
     * 显示提示文字
     */
    void showHint(String hint);

    /**
     * 设置启用状态
     */
    void setEnabled(boolean enabled);

}
