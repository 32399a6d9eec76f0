/*
 * Holds the app id and secret as mutable fields, which WXHolderHelp.setParams overwrites at
 * runtime.
 */
package com.quaberel.project.wechat.wxapi

internal object WXKeyConfig {
    var KEY_WX_KEY = "YOUR_WX_APP_ID"
    var KEY_WX_SECRET = "YOUR_WX_APP_SECRET"
}
