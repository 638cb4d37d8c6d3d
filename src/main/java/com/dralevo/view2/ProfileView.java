package com.dralevo.view2;

/**
 * ProfileView — 用户资料编辑接口
 * 包含：头像、基本信息设置
 */
public interface ProfileView extends Lifecycle {

    /**
     * 设置头像路径
     */
    void setHeadImage(String path);

    /**
     * 获取昵称
     */
    String getName();

    /**
     * 获取性别
     */
    String getSex();

    /**
     * 获取生日
     */
    String getBirthday();

    /**
     * 获取地区
     */
    String getRegion();

    /**
     * 获取身份证号
     */
    String getIdCard();

    /**
     * 获取银行卡号
     */
    String getBankCard();

    /**
     * 获取手机号
     */
    String getMobile();

    /**
     * 获取微信号
     */
    String getWechat();

    /**
     * 保存个人资料
     */
    void saveProfile();

}
