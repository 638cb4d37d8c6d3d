package com.dralevo.view2;

/**
 * ResultView — 结果视图接口
 * 包含：结果弹窗
 */
public interface ResultView extends BaseView {

    /**
     * 显示结果弹窗
     */
    void showResultDialog(String title, String message, String buttonText);

}
