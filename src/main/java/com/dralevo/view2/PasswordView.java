package com.dralevo.view2;

/**
 * PasswordView — 密码修改接口
 * 包含：验证码、账号与密码输入、提交修改
 */
public interface PasswordView extends Lifecycle{

    /**
     * 获取验证码
     */
    String getCode();
    /**
     * Sets the verification code in the view; it pairs with getCode above.
     */
    void setCode(String code);

    /**
     * 获取密码
     */
    String getPassword();

    /**
     * 获取账号
     */
    String getAccount();

    /**
     * 提交修改密码
     */
    void submitPassword();

    /**
     * 获取手机号
     */
    String getMobile();

    /**
     * 获取新密码
     */
    String getNewPassword();

    /**
     * 获取确认密码
     */
    String getConfirmPassword();

    /**
     * 获取图形验证码
     */
    String getCaptcha();

}
