// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk); the WeChat app is not on this machine.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** WeChat's answer; it travels to the app's WXEntryActivity as Intent extras (toBundle/fromBundle). */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public static final String KEY_TYPE = "_wxapi_command_type";

    public int errCode;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt("_wxapi_errcode", errCode);
        bundle.putString("_wxapi_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_errcode");
        transaction = bundle.getString("_wxapi_transaction");
    }
}
