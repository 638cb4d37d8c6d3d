package com.dralevo.view2;

/**
 * FormView — 表单视图接口
 * 包含：邀请收益、邀请人数、邀请奖励规则、邀请码分享弹窗、收益明细入口、提示消息
 */
public interface FormView extends BaseView {

    /**
     * 显示邀请收益
     */
    void showInviteIncome(String income);

    /**
     * 显示邀请奖励金额与规则
     */
    void showInviteRewards(String money, String beInvitedMoney, String regMoney);

    /**
     * 显示邀请人数
     */
    void showInviteCount(String count);

    /**
     * 弹出邀请码分享框
     */
    void showSharePopup(String code);

    /**
     * 打开邀请收益明细
     */
    void openInviteDetail();

    /**
     * 显示提示消息
     */
    void showMessage(String message);

}
