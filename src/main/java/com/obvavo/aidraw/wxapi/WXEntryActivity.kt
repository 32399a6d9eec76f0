/*
 * Sits in the app's wxapi package, where the WeChat SDK delivers its callbacks, and inherits all
 * handling from WXCustomEntryActivity.
 */
package com.obvavo.aidraw.wxapi

import com.quaberel.project.wechat.wxapi.WXCustomEntryActivity

class WXEntryActivity: WXCustomEntryActivity() {
}
