/*
 * Stand-in for the QQ share SDK's listener interface, which can't be had here.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
