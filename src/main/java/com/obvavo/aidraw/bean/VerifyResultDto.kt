/*
 * Verification result mapped by Moshi: a token and the user profile, both nullable, in the same
 * shape as LoginResponse but as mutable fields.
 */
package com.obvavo.aidraw.bean

import com.quaberel.base.BaseDto
import com.squareup.moshi.Json

class VerifyResultDto : BaseDto() {

    @Json(name = "token")
    var token: String? = null

    @Json(name = "userInfo")
    var userInfo: VerifySmsCodeDto? = null
}
