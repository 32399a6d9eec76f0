// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk); the WeChat app is not on this machine.
package com.tencent.mm.opensdk.modelbase;

/** A request to WeChat; its type is a ConstantsAPI command. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
