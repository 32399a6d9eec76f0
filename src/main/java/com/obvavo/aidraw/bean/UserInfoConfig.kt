/*
 * Holds session state in mutable companion fields that can be read and written from anywhere
 * without an instance; each value starts empty or null.
 */
package com.obvavo.aidraw.bean

/**
 * 用户信息
 */
class UserInfoConfig {
    companion object{
        var user_phone_number: String = ""
        var user_name: String = ""
        var user_token: String = ""
        /**
         * Stores the profile as a VerifySmsCodeDto rather than a UserInfo, and stays null until
         * assigned.
         */
        var user_info: VerifySmsCodeDto? = null
        var deviceID: String = ""

        var refreshToken:String=""
        var riChengApiKey:String=""
        var changliaoApiKey:String=""
    }
}
