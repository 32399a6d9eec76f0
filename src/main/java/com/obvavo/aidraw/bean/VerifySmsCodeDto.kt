/*
 * Moshi-mapped user profile that sits inside a verification result, where each @Json key matches
 * its property name. Every field is a nullable var starting at null, so a key absent from the JSON
 * leaves its field null. It holds the same eleven fields as UserInfo, but as mutable properties on
 * a BaseDto subclass rather than as constructor values.
 */
package com.obvavo.aidraw.bean

import com.quaberel.base.BaseDto
import com.squareup.moshi.Json

class VerifySmsCodeDto : BaseDto() {

    @Json(name = "areaCode")
    var areaCode: String? = null

    @Json(name = "avatar")
    var avatar: String? = null

    @Json(name = "createTime")
    var createTime: String? = null

    @Json(name = "deleted")
    var deleted: Int? = null

    @Json(name = "id")
    var id: Int? = null

    @Json(name = "nickName")
    var nickName: String? = null

    @Json(name = "phone")
    var phone: String? = null

    @Json(name = "status")
    var status: Int? = null

    @Json(name = "updateTime")
    var updateTime: String? = null

    @Json(name = "wxOpenid")
    var wxOpenid: String? = null

    @Json(name = "qqOpenid")
    var qqOpenid: String? = null
}
