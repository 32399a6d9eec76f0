/*
 * Receives WeChat's reply intents, has the SDK turn each one into an onResp call, and reports the
 * result through a callback kept in companion fields. WXHolderHelp sets state and mSuccessCallBack
 * before it sends a request. When WeChat returns, onCreate or onNewIntent passes the intent to the
 * SDK, which then calls onResp. Auth success delivers the auth code, pay success delivers extData,
 * and a user cancel calls onFailed.
 */
package com.quaberel.project.wechat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class WXCustomEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * Set by WXHolderHelp before a login or bind and passed back unchanged to onSuccess, so
         * callers can tell the two apart.
         */
        var state: Int = 0
        var cmd: Int = 0
        /**
         * A static reference that outlives any one activity; each later login, bind or pay
         * replaces it, so only the most recent requester is notified.
         */
        var mSuccessCallBack: ISWXSuccessCallBack? = null
    }

    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument false turns off signature checking for this instance, while the
        // shared api in WXHolderHelp passes true.
        api = WXAPIFactory.createWXAPI(this, WXKeyConfig.KEY_WX_KEY, false)
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent in step with the intent being handled when an
        // existing activity is reused.
        setIntent(intent)
        api?.handleIntent(intent, this)!!
    }

    override fun onReq(req: BaseReq) {
        // Requests sent from WeChat are not handled
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {}
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {}
            else -> {}
        }
    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            // An OK response of any type other than these three matches no branch and leaves the
            // activity open.
            BaseResp.ErrCode.ERR_OK -> when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // SendAuth responses carry the auth code, which is passed along with the state
                    // that login or onBind stored.
                    val code = (resp as SendAuth.Resp).code
                    mSuccessCallBack?.onSuccess(state, code)
                    finish()
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show()
                    finish()
                }
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show()
                    val payResp = resp as PayResp
                    // Pay results carry extData in place of an auth code, so onSuccess receives it
                    // through its code parameter.
                    mSuccessCallBack?.onSuccess(state, payResp.extData)
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show()
                mSuccessCallBack?.onFailed("取消")
                finish()
            }
            // Denied, unsupported and all other error codes close the activity without notifying
            // the callback.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()
            BaseResp.ErrCode.ERR_UNSUPPORT -> finish()
            else -> finish()
        }
    }
}
