/*
 * Login request carrying a phone number and its SMS code.
 */
package com.obvavo.aidraw.bean

class LoginRequest (val phone: String,
                    val smsCode: String,)
{}
