package com.dralevo.push;

/**
 * Told of badge count changes as a delta, not a new total.
 */
public interface BadgeListener {
    /**
     * 徽章数量变化回调
     * @param delta 数量变化
     */
    void onBadgeCountChanged(int delta);
}
