package com.dralevo.view2;

import android.content.Intent;

import com.dralevo.model.ExchangeBean;

/**
 * ExchangeView — 兑换视图接口
 * 包含：兑换信息、兑换结果显示
 */
public interface ExchangeView extends BaseView {

    /**
     * 显示兑换信息
     */
    void showExchange(ExchangeBean exchange);

    /**
     * 显示标题
     */
    void showTitle(String title);

    /**
     * 显示图标
     */
    void showImage(String image);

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
     * 显示兑换结果
     */
    void showExchangeResult(ExchangeBean exchange, boolean success);

    /**
     * 显示兑换码交换信息
     */
    void showExchangeCoupon(ExchangeBean exchange);

    /**
     * 显示兑换记录
     */
    void showExchangeRecord(ExchangeBean exchange);

    /**
     * 显示兑换详情
     */
    void showExchangeDetail(ExchangeBean exchange);

    /**
     * 显示兑换状态
     */
    void showExchangeStatus(ExchangeBean exchange);

    /**
     * 显示消息
     */
    void showMessage(String msg);

    /**
     * 处理Intent
     */
    void handleIntent(Intent intent);

}
