package com.dralevo.view2;

/**
 * AccountView — 用户账户接口
 * 包含：支付宝账号、手机号、真实姓名、提示消息、绑定成功
 */
public interface AccountView extends Lifecycle{

    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 获取支付宝账号
     */
    String getAccount();

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 获取真实姓名
     */
    String getRealName();

    /**
     * 绑定成功
     */
    void onAccountBound();

}
