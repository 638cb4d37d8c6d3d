/*
 * Stand-in for the QQ share SDK's error value, which can't be had here.
 */
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
