package com.dralevo.view2;

/**
 * SwitchView — 切换开关视图接口
 * 包含：任务金额、单次金额、启用状态
 */
public interface SwitchView extends BaseView {

    /**
     * 设置任务金额
     */
    void setMoney(String money);

    /**
     * 设置单次金额
     */
    void setUnitMoney(String unitMoney);

    /**
     * 设置启用状态
     */
    void setEnabled(boolean enabled);

}
