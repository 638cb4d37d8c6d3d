package com.dralevo.push;

/**
 * Told when a WeChat share it was registered for succeeds.
 */
public interface BadgeListener {
    /**
     * 分享成功回调
     * @param count 成功分享的次数
     */
    void onShareSucceeded(int count);
}
