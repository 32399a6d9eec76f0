/*
 * User profile whose eleven nullable fields all default to null, so a caller can give any subset;
 * VerifySmsCodeDto has the same names and types.
 */
package com.obvavo.aidraw.bean

class UserInfo (
    val areaCode: String?= null,
    val avatar: String? = null,
    val createTime: String? = null,
    val deleted: Int? = null,
    val id: Int? = null,
    val nickName: String? = null,
    val phone: String? = null,
    val qqOpenid: String? = null,
    val status: Int? = null,
    val updateTime: String? = null,
    val wxOpenid: String? = null
)
