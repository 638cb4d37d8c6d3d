package com.dralevo.view2;

/**
 * PasswordView — 收货地址添加接口
 * 包含：收货人、手机号、地区、街道、邮编与默认标记的输入、提交成功
 */
public interface PasswordView extends Lifecycle{

    /**
     * 获取街道地址
     */
    String getStreet();
    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 获取收货人姓名
     */
    String getName();

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 地址添加成功
     */
    void onAddressAdded();

    /**
     * 获取省份
     */
    String getProvince();

    /**
     * 获取城市
     */
    String getCity();

    /**
     * 获取邮编
     */
    String getPostcode();

    /**
     * 获取默认地址标记
     */
    String getDefaultFlag();

}
