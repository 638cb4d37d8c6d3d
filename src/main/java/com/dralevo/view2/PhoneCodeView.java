package com.dralevo.view2;

/**
 * PhoneCodeView — 修改密码接口
 * 包含：旧密码、新密码、提示消息、修改成功
 */
public interface PhoneCodeView extends Lifecycle {

    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 获取旧密码
     */
    String getOldPassword();

    /**
     * 获取新密码
     */
    String getNewPassword();

    /**
     * 密码修改成功
     */
    void onPasswordChanged();

}
