package com.dralevo.view2;

/**
 * ShareView — 收货地址编辑视图接口
 * 包含：收货人、手机号、邮编、省市、详细地址的填写与读取，提示消息，保存成功
 */
public interface ShareView extends Lifecycle{

    /**
     * 设置收货人姓名
     */
    void setName(String name);

    /**
     * 设置省份和城市
     */
    void setProvinceAndCity(String province, String city);

    /**
     * 设置手机号
     */
    void setPhone(String phone);

    /**
     * 设置邮编
     */
    void setPostcode(String postcode);

    /**
     * 设置详细地址
     */
    void setDetail(String detail);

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
     * 获取邮编
     */
    String getPostcode();

    /**
     * 获取省份
     */
    String getProvince();

    /**
     * 获取城市
     */
    String getCity();

    /**
     * 获取详细地址
     */
    String getDetail();

    /**
     * 保存成功
     */
    void onSaved();

}
