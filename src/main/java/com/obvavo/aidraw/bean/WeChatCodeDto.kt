/*
 * Moshi mapping of an OAuth-style token response: access and refresh tokens, lifetime, openid,
 * scope and unionid, each under its snake_case key.
 */
package com.obvavo.aidraw.bean

import com.quaberel.base.BaseDto
import com.squareup.moshi.Json

class WeChatCodeDto : BaseDto(){
    @Json(name = "access_token")
    var access_token: String? = null
    /**
     * Unlike the nullable strings, this is a non-null Int that starts at 0, so a missing key
     * leaves it at 0.
     */
    @Json(name = "expires_in")
    var expires_in = 0
    @Json(name = "refresh_token")
    var refresh_token: String? = null
    @Json(name = "openid")
    var openid: String? = null
    @Json(name = "scope")
    var scope: String? = null
    @Json(name = "unionid")
    var unionid: String? = null
}
