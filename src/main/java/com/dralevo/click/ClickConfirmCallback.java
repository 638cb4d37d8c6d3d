/*
 * Callback run when the user confirms an action after a click.
 */
package com.dralevo.click;

/**
 * 点击确认回调接口
 */
public interface ClickConfirmCallback {
    void onConfirm();
}
