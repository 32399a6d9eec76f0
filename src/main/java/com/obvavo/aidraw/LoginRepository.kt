/*
 * Wraps the network calls for device registration, WeChat and SMS login, logout and account
 * deletion, each sent through the VersionApiSerivce instance that NetManager returns. The device
 * report and both WeChat calls move to Dispatchers.IO, build their arguments there and await one
 * request. The SMS, verify-code login, logout and deletion calls go straight through on the
 * caller's coroutine context. initDevice builds its JSON body from Build fields, display metrics
 * and DeviceParamsUtils lookups that read the application held by ContextHolder. The class keeps
 * no state of its own between calls.
 */
package com.obvavo.aidraw

import com.obvavo.aidraw.apiservice.VersionApiSerivce
import com.obvavo.aidraw.bean.LoginRequest
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.Response
import com.obvavo.aidraw.bean.VerifyCodeRequest
import com.obvavo.aidraw.bean.WeChatCodeDto
import com.quaberel.base.ext.loge
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.ContextHolder
import com.quaberel.base.util.DeviceParamsUtils
import com.quaberel.base.viewmodel.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import android.os.Build

/**
 * Extends the base Repository and adds no fields, so every method fetches the service object again
 * on each call.
 */
class LoginRepository : Repository(){

    /**
     * 上报设备信息（包含传入的ua）
     */
    suspend fun initDevice(ua: String): Response<String> {
        // The whole body runs on the IO dispatcher, so the device lookups and the JSON building
        // stay off the caller's thread. The value of the last expression becomes the returned
        // Response.
        return withContext(Dispatchers.IO){
            val ver = NetManager.getApiService(VersionApiSerivce::class.java)
            val jsonObject = JSONObject()
            // When ContextHolder.application is null, the let block yields null, and Android's
            // JSONObject.put with a null value drops the key. Every context-dependent field is
            // then missing from the body instead of being sent as null.
            jsonObject.put("androidId", ContextHolder.application?.let { DeviceParamsUtils.getAndroidId(it) })
            jsonObject.put("appStoreVersion", "")
            jsonObject.put("boot_mark", "")
            jsonObject.put("brand", Build.BRAND)
            jsonObject.put("cpuNumber", DeviceParamsUtils.getNumberOfCores())
            jsonObject.put("density", ContextHolder.application?.resources?.displayMetrics?.density)
            jsonObject.put("dpi", ContextHolder.application?.resources?.displayMetrics?.densityDpi)
            jsonObject.put("h", ContextHolder.application?.let { DeviceParamsUtils.getScreenHeightInDp(it) })
            jsonObject.put("hardwareModel", Build.MODEL)
            jsonObject.put("height", ContextHolder.application?.resources?.displayMetrics?.heightPixels)
            // The comparison is exact and case-sensitive, so hmsCore is added only when
            // Build.BRAND is exactly "Huawei". For any other brand string the key is absent from
            // the JSON.
            if (Build.BRAND == "Huawei") {
                jsonObject.put("hmsCore", ContextHolder.application?.let { DeviceParamsUtils.getHMSCore(it) })
            }
            jsonObject.put("idfa", "")
            jsonObject.put("idfv", "")
            jsonObject.put("imei", ContextHolder.application?.let { DeviceParamsUtils.getIMEI(it) })
            jsonObject.put("language", DeviceParamsUtils.getLanguage())
            jsonObject.put("lmt", "0")
            jsonObject.put("mac", DeviceParamsUtils.getMac(ContextHolder.application))
            // miuiVersion is added only when DeviceParamsUtils reports a Xiaomi device. Otherwise
            // the key is left out entirely.
            if (DeviceParamsUtils.isXiaomiDevice()) {
                jsonObject.put("miuiVersion", DeviceParamsUtils.getMIUIVersion())
            }
            jsonObject.put("model", Build.MODEL)
            jsonObject.put("modelCode", Build.MODEL)
            jsonObject.put("oaid", "")
            jsonObject.put("openudid", "")
            jsonObject.put("os", 2)
            jsonObject.put("osl", Build.VERSION.SDK_INT)
            jsonObject.put("osv", Build.VERSION.RELEASE)
            jsonObject.put("phoneName", DeviceParamsUtils.getDeviceName())
            jsonObject.put("ppi", ContextHolder.application?.let { DeviceParamsUtils.getPixelsPerInch(it) })
            jsonObject.put("screenSize", ContextHolder.application?.let { DeviceParamsUtils.getScreenInch(it) })
            jsonObject.put("sim1", ContextHolder.application?.let { DeviceParamsUtils.getSim1Info(it) })
            jsonObject.put("sim2", ContextHolder.application?.let { DeviceParamsUtils.getSim2Info(it) })
            jsonObject.put("timeZone", DeviceParamsUtils.getTimeZone())
            jsonObject.put("ua",ua)
            jsonObject.put("update_mark", Build.ID)
            jsonObject.put("vendor", Build.MANUFACTURER)
            jsonObject.put("w", ContextHolder.application?.let { DeviceParamsUtils.getScreenWidthInDp(it) })
            jsonObject.put("width", ContextHolder.application?.resources?.displayMetrics?.widthPixels)
            // Logs the complete JSON payload through loge before it is sent.
            jsonObject.toString().loge()
            val requestBody : RequestBody =
                jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            // The request runs as a child coroutine of the IO context. await suspends until it
            // finishes, and its result or exception propagates out of withContext.
            async { ver.initDevice(requestBody)}.await()
        }
    }

    /**
     * 用授权码获取微信授权信息
     */
    suspend fun getWeChatCode(appid:String,secret:String,code:String) : WeChatCodeDto {
        // Only the service call runs on the IO dispatcher here. No request body is built, because
        // all four values go to the service as separate arguments.
        return withContext(Dispatchers.IO){
            val ver = NetManager.getApiService(VersionApiSerivce::class.java)
            // The grant type is fixed to "authorization_code", so callers supply only the app id,
            // the secret and the code from the authorization step.
            async { ver.getWeChatCode(appid, secret, code, "authorization_code") }.await()
        }
    }

    /**
     * 微信APP登陆
     */
    suspend fun loginForWeChat(accessToken:String,code:String,expiresIn:Int,openid:String,refreshToken:String,state:Int)
    : Response<LoginResponse> {
        return withContext(Dispatchers.IO){
            val ver = NetManager.getApiService(VersionApiSerivce::class.java)
            val jsonObject = JSONObject()
            jsonObject.put("accessToken",accessToken)
            jsonObject.put("code",code)
            // expiresIn and state are put as JSON numbers, while the other four fields are
            // strings.
            jsonObject.put("expiresIn",expiresIn)
            jsonObject.put("openid",openid)
            jsonObject.put("refreshToken",refreshToken)
            jsonObject.put("state",state)
            val requestBody : RequestBody =
                jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            async { ver.wechatSelf(requestBody) }.await()
        }
    }

    /**
     * 发送验证码
     */
    suspend fun getVerifyCode(phone: VerifyCodeRequest): Response<String> {
        // This call does not switch dispatchers. It suspends on whatever context the caller uses.
        return NetManager.getApiService(VersionApiSerivce::class.java).sendSmsCodeForLogin(phone)
    }

    /**
     * 验证码登陆
     */
    suspend fun loginWithVerifyCode(data: LoginRequest):Response<LoginResponse>{
        // The LoginRequest object is passed to the service as is. Any conversion to a body is left
        // to the service layer.
        return NetManager.getApiService(VersionApiSerivce::class.java).loginWithVerifyCode(data)
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Response<String> {
        return NetManager.getApiService(VersionApiSerivce::class.java).logout()
    }

    /**
     * 删除账号
     */
    suspend fun deleteAccount(): Response<String> {
        // Account deletion goes to the service's loginOff call, not its logout call.
        return NetManager.getApiService(VersionApiSerivce::class.java).loginOff()
    }

}
