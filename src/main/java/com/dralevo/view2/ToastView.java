package com.dralevo.view2;

/**
 * ToastView — 提示视图接口
 * 包含：邀请奖励金额
 */
public interface ToastView extends BaseView {

    /**
     * 显示邀请奖励金额
     */
    void showInviteMoney(String money);

}
