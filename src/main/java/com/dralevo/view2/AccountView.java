package com.dralevo.view2;

/**
 * AccountView — 用户账户接口
 * 包含：昵称、手机号、邮箱、地址，保存用户数据
 */
public interface AccountView extends Lifecycle{

    /**
     * 设置昵称
     */
    void setNickName(String nickName);

    /**
     * 获得手机号
     */
    String getPhone();

    /**
     * 获取电子邮箱
     */
    String getEmail();

    /**
     * 获取地址信息
     */
    String getAddress();

    /**
     * 保存用户数据
     */
    void saveAccount();

}
