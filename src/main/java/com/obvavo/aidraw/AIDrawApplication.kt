package com.obvavo.aidraw

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.ContextHolder
import com.quaberel.base.util.DeviceParamsUtils
import com.quaberel.base.util.MMKVUtil
import com.quaberel.project.wechat.wxapi.WXHolderHelp

/**
 * Initialises the modules: context holder, storage, device parameters, the server's base URL
 * (the base_url setting), WeChat keys and the router.
 */
class AIDrawApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextHolder.setApplication(this)
        MMKVUtil.init(this, "")
        DeviceParamsUtils.init()
        NetManager.setDefaultTargetUrl(getString(R.string.base_url))
        WXHolderHelp.setParams(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret))
        ARouter.init(this)
    }
}
