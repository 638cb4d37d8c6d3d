package com.dralevo.view2;

/**
 * FieldsView — 字段视图接口
 * 包含：标题、标签、内容、评分等各种字段的展示
 */
public interface FieldsView extends BaseView {

    /**
     * 弹出待结算余额举例说明
     */
    void showPendingExampleDialog(String inviteMoney);

    /**
     * 显示余额
     */
    void setBalance(String balance);

    /**
     * 显示待结算余额
     */
    void setPendingBalance(String pendingBalance);

    /**
     * 显示累计收益
     */
    void setTotal(String total);

    /**
     * 显示下载应用收益
     */
    void setDgetIncome(String amount);

    /**
     * 显示签到收益
     */
    void setVgetIncome(String amount);

    /**
     * 显示分享收益
     */
    void setShareIncome(String amount);

    /**
     * 显示转发文章收益
     */
    void setZgetIncome(String amount);

    /**
     * 显示转发文章阅读收益
     */
    void setZcgetIncome(String amount);

    /**
     * 显示邀请收益
     */
    void setInviteIncome(String amount);

    /**
     * 显示左划收益
     */
    void setLgetIncome(String amount);

    /**
     * 显示右划收益
     */
    void setRgetIncome(String amount);

    /**
     * 显示活动收益
     */
    void setActiveIncome(String amount);

    /**
     * 提示还没有左划收益
     */
    void showNoLgetIncome(String message);

    /**
     * 提示还没有下载应用收益
     */
    void showNoDgetIncome(String message);

    /**
     * 提示还没有签到收益
     */
    void showNoVgetIncome(String message);

    /**
     * 提示还没有分享收益
     */
    void showNoShareIncome(String message);

    /**
     * 提示还没有转发文章收益
     */
    void showNoZgetIncome(String message);

    /**
     * 提示还没有转发文章阅读收益
     */
    void showNoZcgetIncome(String message);

    /**
     * 提示还没有邀请收益
     */
    void showNoInviteIncome(String message);

    /**
     * 提示还没有活动收益
     */
    void showNoActiveIncome(String message);

    /**
     * 打开该类收益明细
     */
    void openIncomeDetail(String type);

}
