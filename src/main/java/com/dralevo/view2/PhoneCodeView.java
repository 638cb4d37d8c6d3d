package com.dralevo.view2;

/**
 * PhoneCodeView — 手机验证码接口
 * 包含：设置手机号、发送验证码、获取验证码
 */
public interface PhoneCodeView extends Lifecycle {

    /**
     * 设置手机号
     */
    void setPhone(String phone);

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 获取验证码
     */
    String getCode();

    /**
     * 发送验证码
     */
    void sendCode();

}
