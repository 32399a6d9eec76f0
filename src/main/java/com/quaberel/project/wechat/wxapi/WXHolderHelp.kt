/*
 * Wraps the WeChat SDK for login, account binding, sharing and payment through one lazily created
 * IWXAPI. setParams has to run before the first SDK call, because the app id is read when the api
 * is created and registered. Login, bind and pay store a callback, and login and bind also store a
 * state, in WXCustomEntryActivity's companion fields before they send a request. The result
 * arrives later through that activity's onResp. Each share method builds a WXMediaMessage, sets a
 * timestamped transaction id, picks a scene from tag and sends the request without a callback.
 */
package com.quaberel.project.wechat.wxapi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.jm.wxhelper.utils.WxShareUtils
import com.quaberel.base.ext.toast
import com.quaberel.base.util.ContextHolder
import com.quaberel.base.util.MD5
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object WXHolderHelp {

    /**
     * Cached after it is first created; because this field is public and mutable, setting it to
     * null makes the next call create and register a new instance.
     */
    var api: IWXAPI? = null
    /**
     * These are stored in WXCustomEntryActivity.state so the success callback can tell a bind from
     * a login; onBind takes its state from the caller.
     */
    const val STATE_BINDING = 3
    const val STATE_LOGIN = 4

    fun setParams(appId: String, appSecret: String) {
        WXKeyConfig.KEY_WX_KEY = appId
        WXKeyConfig.KEY_WX_SECRET = appSecret
    }

    private fun getOrCreateApi(): IWXAPI? {
        // registerApp runs only when a new instance is created, so later calls reuse the instance
        // that is already registered.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ContextHolder.getApplication(), WXKeyConfig.KEY_WX_KEY, true)
            api?.registerApp(WXKeyConfig.KEY_WX_KEY)
        }
        return api
    }

    /**
     * Returns null only when no api instance exists; otherwise it tells whether the WeChat app is
     * installed.
     */
    fun isWXAppInstalled(): Boolean? {
        val api = getOrCreateApi()
        return api?.isWXAppInstalled
    }

    /**
     * @description: 微信登录
     * @param successCallBack 登录回调
     */
    fun login(successCallBack: ISWXSuccessCallBack?) {
        // The install check runs before any shared state changes, so when WeChat is missing the
        // previous callback stays in place.
        val api = getOrCreateApi()!!
        if (!api.isWXAppInstalled) {
            toast("微信没有安装！").show()
            return
        }
        toast("启动微信中").show()
        // State and callback must be set before sendReq, because WeChat's reply reaches
        // WXCustomEntryActivity, which reads them at that point.
        WXCustomEntryActivity.state = STATE_LOGIN
        WXCustomEntryActivity.mSuccessCallBack = successCallBack
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getOrCreateApi()?.sendReq(req)
    }

    /**
     * Follows the same flow as login but uses a state chosen by the caller, such as STATE_BINDING,
     * and shows no launch toast.
     */
    fun onBind(type: Int, successCallBack: ISWXSuccessCallBack?) {
        val api = getOrCreateApi()!!
        if (!api.isWXAppInstalled) {
            toast("微信没有安装！").show()
            return
        }
        WXCustomEntryActivity.state = type
        WXCustomEntryActivity.mSuccessCallBack = successCallBack
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getOrCreateApi()?.sendReq(req)
    }

    fun shareText(text: String, tag: Int) {

        //初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObj = WXTextObject()
        textObj.text = text

        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text

        //构造一个Req
        val req = SendMessageToWX.Req()
        // The id is a type prefix plus the current milliseconds; for example, at 123456 ms the id
        // is "text123456". Two shares of one type in the same millisecond get the same id.
        req.transaction = makeTransactionId("text")
        req.message = msg
        // A tag of 2 posts to the timeline; any other value, including 0 or 1, sends to a chat
        // session.
        req.scene = if (tag == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

        //调用api接口，发送数据到微信
        getOrCreateApi()!!.sendReq(req)
    }

    fun shareImg(path: String, thumbnail: Int, tag: Int) {
        //初始化 WXImageObject 和 WXMediaMessage 对象
        val imgObj = WXImageObject()
        // The SDK reads the full image from this path; the local decode below only builds the
        // thumbnail.
        imgObj.setImagePath(path)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //设置缩略图
        // A missing or undecodable file gives no bitmap, and then nothing is shared.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        //缩放Bitmap生成缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, thumbnail, thumbnail, true)
        bitmap.recycle()
        // thumbData holds the PNG bytes of the scaled bitmap, and passing true recycles that
        // bitmap once it is encoded.
        msg.thumbData = WxShareUtils.bmpToByteArray(thumbBmp, true)
        //构造一个请求
        val req = SendMessageToWX.Req()
        req.transaction = makeTransactionId("img")
        req.message = msg
        req.scene = if (tag == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //调用api接口发送数据到微信
        getOrCreateApi()!!.sendReq(req)
    }

    fun shareImg(bmp: Bitmap, thumbnail: Int, tag: Int) {
        //初始化 WXImageObject 和 WXMediaMessage 对象
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //设置缩略图
        val bitmap = Bitmap.createScaledBitmap(bmp, thumbnail, thumbnail, true)
        // The caller's bitmap is recycled here, so it must not be used after shareImg returns.
        bmp.recycle()
        //对Bitmap进行压缩来减小图片大小
        msg.thumbData = WxShareUtils.bmpToByteArray(bitmap, true)
        //构造一个请求
        val req = SendMessageToWX.Req()
        req.transaction = makeTransactionId("img")
        req.message = msg
        req.scene = if (tag == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //调用api接口发送数据到微信
        getOrCreateApi()!!.sendReq(req)
    }

    fun shareWeb(url: String, title: String, description: String, tag: Int) {
        //初始化一个 WXWebpageObject 对象，填写url
        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = description
        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = makeTransactionId("webpage")
        req.message = msg
        req.scene = if (tag == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        getOrCreateApi()!!.sendReq(req)
    }

    /**
     * 微信支付
     *
     * @param partnerID       商户id
     * @param prepayID        预支付id
     * @param successCallBack 成功回调
     */
    fun pay(
        partnerID: String,
        prepayID: String,
        successCallBack: ISWXSuccessCallBack?
    ) {
        // The nonce is the MD5 of a random UUID; if the hash comes back null, it falls back to an
        // empty string.
        val nonceStr: String = MD5.encode(UUID.randomUUID().toString()) ?: ""
        var sign: String = ""
        // Unix time in whole seconds; for example, 1234567 ms gives "1234".
        val timeStamp: String = (System.currentTimeMillis() / 1000).toString()

        val req = PayReq()
        req.appId = WXKeyConfig.KEY_WX_KEY
        req.partnerId = partnerID
        req.prepayId = prepayID
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        // Only the callback is set here, so state keeps whatever an earlier login or bind stored,
        // and onResp passes that value with extData.
        WXCustomEntryActivity.mSuccessCallBack = successCallBack
        // The signed text is the app id, timestamp, nonce and prepay id, each followed by a
        // newline, for example "app\n1234\nabc\npre\n".
        val signSrc: String =
            WXKeyConfig.KEY_WX_KEY + "\n" + timeStamp + "\n" + nonceStr + "\n" + prepayID + "\n"
        // If SHA-256 is unavailable, the exception is only logged, sign stays empty, and the
        // request is still sent.
        try {
            val md = MessageDigest.getInstance("SHA-256")
            md.update(signSrc.toByteArray(Charset.forName("UTF-8")))
            val mdBytes = md.digest()
            // A SHA-256 digest is 32 bytes, so sign becomes a 64-character lowercase hex string.
            sign = bytesToHex(mdBytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // This encodes the hex text rather than the raw digest, so 64 hex characters turn into 88
        // Base64 characters plus any line breaks that DEFAULT adds.
        req.sign = Base64.encodeToString(sign.toByteArray(), Base64.DEFAULT)
        getOrCreateApi()?.sendReq(req)
    }

    fun pay(
        partnerID: String,
        prepayID: String
    ) {
        // Passing null clears any callback stored by an earlier request, so no result from this
        // payment is reported.
        pay(partnerID, prepayID, null)
    }

    private fun makeTransactionId(type: String): String {
        return type + System.currentTimeMillis()
    }

    /**
     * 把字节数组转为两位一组的十六进制字符串
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hex = StringBuffer()
        var digital = 0
        for (i in bytes.indices) {
            digital = bytes[i].toInt()
            // Kotlin bytes are signed, so a byte of -1 becomes 255 before formatting.
            if (digital < 0) {
                digital += 256
            }
            // Values below 16 give only one hex digit, so a leading 0 keeps two digits per byte;
            // for example, 10 becomes "0a".
            if (digital < 16) {
                hex.append("0")
            }
            hex.append(Integer.toHexString(digital))
        }
        return hex.toString()
    }

}
