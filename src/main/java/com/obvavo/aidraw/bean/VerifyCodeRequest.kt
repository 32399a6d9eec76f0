/*
 * Request body carrying only a phone number.
 */
package com.obvavo.aidraw.bean

class VerifyCodeRequest (
    val phone: String
)
