// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk); the WeChat app is not on this machine.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to WeChat, which answers by starting the app's WXEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent and gives it to handler.onResp; false if there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
