package com.dralevo.push;

import com.dralevo.model.PushBroadcast;

/**
 * Receives push messages and reports whether push is currently switched on.
 */
public interface PushListener {
    /**
     * 推送消息到达的回调
     * @param pushBroadcast 推送消息内容
     */
    void onPushReceived(PushBroadcast pushBroadcast);

    /**
     * 推送开关检查
     * @return true: 推送开关开启, false: 关闭
     */
    boolean isPushEnabled();
}
