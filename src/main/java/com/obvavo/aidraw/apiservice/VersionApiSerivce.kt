package com.obvavo.aidraw.apiservice

import com.obvavo.aidraw.bean.LoginRequest
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.Response
import com.obvavo.aidraw.bean.SketchImageRequest
import com.obvavo.aidraw.bean.SketchImageResponse
import com.obvavo.aidraw.bean.VerifyCodeRequest
import com.obvavo.aidraw.bean.WeChatCodeDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's server API. Paths are relative, so the base URL given to NetManager decides the host.
 * Calls that need a user (logout, loginOff) read the `token` header set through
 * NetManager.addHeaders.
 */
interface VersionApiSerivce {

    /** The latest version code, a bare JSON number. */
    @GET("app/version")
    suspend fun getRemoteVersion(): Int?

    @POST("image/sketch")
    suspend fun sketchToImage(@Body param: SketchImageRequest): Response<SketchImageResponse>?

    /** The part is named "file"; data is the stored file's URL. */
    @Multipart
    @POST("file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<String>

    /** Body: the device JSON; data is the device id. */
    @POST("device/init")
    suspend fun initDevice(@Body body: RequestBody): Response<String>

    /** WeChat's access_token call: a plain WeChat answer, not wrapped in Response. */
    @GET("sns/oauth2/access_token")
    suspend fun getWeChatCode(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WeChatCodeDto

    /** Body: accessToken, code, expiresIn, openid, refreshToken, state. */
    @POST("user/wechat/login")
    suspend fun wechatSelf(@Body body: RequestBody): Response<LoginResponse>

    @POST("user/sms/code")
    suspend fun sendSmsCodeForLogin(@Body param: VerifyCodeRequest): Response<String>

    @POST("user/login")
    suspend fun loginWithVerifyCode(@Body param: LoginRequest): Response<LoginResponse>

    @POST("user/logout")
    suspend fun logout(): Response<String>

    /** Deletes the account of the `token` header. */
    @POST("user/delete")
    suspend fun loginOff(): Response<String>
}
