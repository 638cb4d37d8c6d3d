package com.dralevo.view2;

/**
 * MessageView — 消息视图接口
 * 包含：邀请码、余额
 */
public interface MessageView {

    /**
     * 显示邀请码
     */
    void showInviteCode(String inviteCode);

    /**
     * 显示余额
     */
    void showBalance(String balance);

}
