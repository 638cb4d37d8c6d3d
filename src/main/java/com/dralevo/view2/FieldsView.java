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
     * 设置城市
     */
    void setCity(String city);

    /**
     * 设置地址
     */
    void setAddress(String address);

    /**
     * 设置电话
     */
    void setPhone(String phone);

    /**
     * 设置邮箱
     */
    void setEmail(String email);

    /**
     * 设置备注
     */
    void setRemark(String remark);

    /**
     * 设置状态
     */
    void setStatus(String status);

    /**
     * 设置类型
     */
    void setType(String type);

    /**
     * 设置URL
     */
    void setUrl(String url);

    /**
     * 打开该类收益明细
     */
    void openIncomeDetail(String type);

}
