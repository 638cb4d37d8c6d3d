/*
 * Stand-in for the WeChat SDK's response, which can't be had here.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public static final int ERR_OK = 0;
    public int errCode;
    public String transaction;
}
