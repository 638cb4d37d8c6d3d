package com.dralevo.view2;

/**
 * ProfileView — 绑定银行卡接口
 * 包含：银行、开户地区、支行、卡号与持卡人信息的输入、提示消息、绑定成功
 */
public interface ProfileView extends Lifecycle {

    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 获取真实姓名
     */
    String getName();

    /**
     * 获取银行卡号
     */
    String getCardNumber();

    /**
     * 获取开户地区
     */
    String getArea();

    /**
     * 获取开户支行
     */
    String getBranch();

    /**
     * 获取身份证号
     */
    String getIdCard();

    /**
     * 获取银行ID
     */
    String getBankId();

    /**
     * 获取银行名称
     */
    String getBankName();

    /**
     * 获取银行代码
     */
    String getBankCode();

    /**
     * 绑定成功
     */
    void onCardBound();

}
