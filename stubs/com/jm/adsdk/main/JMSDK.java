// Stand-in for the ad SDK's entry point com.jm.adsdk.main.JMSDK. The SDK itself is an ad service
// (ad networks, accounts) outside this build; this plain class only answers what the module asks.
package com.jm.adsdk.main;

public final class JMSDK {
    private static final JMSDK sInstance = new JMSDK();

    private JMSDK() {
    }

    public static JMSDK INSTANCE() {
        return sInstance;
    }

    /** The app icon configured with the SDK; 0 as none is configured here. */
    public int getAppIcon() {
        return 0;
    }
}
