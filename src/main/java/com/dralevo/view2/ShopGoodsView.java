package com.dralevo.view2;

import android.os.Bundle;

import com.dralevo.model.ShopGoodsBean;

import java.util.HashMap;
import java.util.List;

/**
 * ShopGoodsView — 商城商品视图接口
 * 包含：加载状态、商品列表、商品详情、空状态、滚动刷新等
 */
public interface ShopGoodsView extends BaseView {

    /**
     * 显示或隐藏实物商品的收货地址提示
     */
    void setRealGoodsHintVisible(boolean visible);

    /**
     * 显示商品列表
     */
    void showGoodsList(List<HashMap<String, String>> goodsList);

    /**
     * 显示支付弹窗
     */
    void showPayDialog(ShopGoodsBean goods);

    /**
     * 显示提示消息
     */
    void showMessage(String message);

    /**
     * 显示品牌
     */
    void showBrand(String brand);

    /**
     * 显示标题
     */
    void showTitle(String title);

    /**
     * 显示价格
     */
    void showPrice(String price);

    /**
     * 显示库存
     */
    void showStock(String stock);

    /**
     * 获取银行卡账号
     */
    String getBankAccount();

    /**
     * 获取支付宝账号
     */
    String getAlipayAccount();

    /**
     * 获取收货地址文字
     */
    String getAddressText();

    /**
     * 获取收货地址ID
     */
    String getAddressId();

    /**
     * 获取充值号码
     */
    String getRechargeNumber();

    /**
     * 余额充足时显示下载应用链接
     */
    void showAppLink(String appUrl);

    /**
     * 显示商品标签
     */
    void showTag(String tag);

    /**
     * 显示规格
     */
    void showSpec(String spec);

    /**
     * 显示描述
     */
    void showDesc(String desc);

    /**
     * 显示余额不足提示
     */
    void showLowBalance();

    /**
     * 隐藏商品说明
     */
    void hideSpec();

    /**
     * 隐藏配送说明
     */
    void hideTag();

    /**
     * 隐藏有效期
     */
    void hideDesc();

    /**
     * 显示支付密码步骤
     */
    void showPasswordStep();

    /**
     * 隐藏进度框
     */
    void hideProgress();

    /**
     * 显示进度框
     */
    void showProgress();

    /**
     * 隐藏购物车
     */
    void hideCart();

    /**
     * 购买成功
     */
    void onPurchaseSuccess(Bundle result);

    /**
     * 显示已兑数量
     */
    void showBoughtCount(String count);

    /**
     * 显示封面
     */
    void showCover(String cover);

}
