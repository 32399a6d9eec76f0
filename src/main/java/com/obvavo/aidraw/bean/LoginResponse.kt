/*
 * Login result holding a token plus the user's profile as a UserInfo.
 */
package com.obvavo.aidraw.bean

class LoginResponse(val token: String,
    val userInfo: UserInfo,)
{}
