package com.dralevo.view2;

import android.content.Intent;

import com.dralevo.model.ExchangeBean;

/**
 * ExchangeView — 兑换视图接口
 * 包含：兑换信息、兑换结果显示
 */
public interface ExchangeView extends BaseView {

    /**
     * 显示收货与物流信息
     */
    void showShippingInfo(ExchangeBean exchange);

    /**
     * 显示标题
     */
    void showTitle(String title);

    /**
     * 显示兑换状态文字
     */
    void showStatusText(String status);

    /**
     * 显示描述
     */
    void showDesc(String desc);

    /**
     * 显示状态文字
     */
    void showStatus(String status);

    /**
     * 显示兑换码
     */
    void showCode(String code);

    /**
     * 显示链接URL
     */
    void showUrl(String url);

    /**
     * 显示积分
     */
    void showPoints(String points);

    /**
     * 显示时间
     */
    void showTime(String time);

    /**
     * 显示提示文字
     */
    void showTip(String tip);

    /**
     * 显示价格
     */
    void showPrice(String price);

    /**
     * 显示卡号与卡密
     */
    void showCardInfo(ExchangeBean exchange, boolean revealed);

    /**
     * 显示中奖信息
     */
    void showPrizeInfo(ExchangeBean exchange);

    /**
     * 显示打开应用弹窗
     */
    void showOpenAppDialog(ExchangeBean exchange);

    /**
     * 显示银行卡信息
     */
    void showBankInfo(ExchangeBean exchange);

    /**
     * 显示支付宝信息
     */
    void showAlipayInfo(ExchangeBean exchange);

    /**
     * 显示商品图片
     */
    void showImage(String image);

    /**
     * 处理Intent
     */
    void handleIntent(Intent intent);

}
