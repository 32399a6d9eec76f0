/*
 * Receives WeChat results: a state with an auth code or pay extData, or a failure message.
 */
package com.quaberel.project.wechat.wxapi

interface ISWXSuccessCallBack {
    fun onSuccess(state: Int, code: String?)
    fun onFailed(msg: String?)
}
