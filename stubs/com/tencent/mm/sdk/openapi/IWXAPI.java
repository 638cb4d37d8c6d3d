/*
 * Stand-in for the WeChat SDK's API, which can't be had here. It sends nothing anywhere: each
 * request is kept in `requests`, where a test can read it, and it answers as the WeChat app would
 * after a completed share, by starting the app's wxapi.WXEntryActivity with the response, which
 * handleIntent hands to the activity's handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    public static final List<BaseReq> requests = new ArrayList<>();
    private final Context context;

    IWXAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    /** The level that supports sharing to the timeline. */
    public int getWXAppSupportAPI() {
        return 0x21020001;
    }

    public boolean sendReq(BaseReq req) {
        synchronized (requests) {
            requests.add(req);
        }
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra("errCode", BaseResp.ERR_OK).putExtra("transaction", req.transaction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra("errCode")) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra("errCode", BaseResp.ERR_OK);
        resp.transaction = intent.getStringExtra("transaction");
        handler.onResp(resp);
        return true;
    }
}
