package com.obvavo.aidraw.bean

import com.quaberel.base.net.BaseResponse

/**
 * The server's answer: code (SUCCESS_CODE on success), msg (shown to the user on failure) and data.
 * Only the constructor properties are mapped by Moshi.
 */
class Response<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) : BaseResponse<T>() {

    override val isSucces: Boolean
        get() = code == SUCCESS_CODE

    @Suppress("UNCHECKED_CAST")
    override fun getResponseData(): T = data as T

    override val responseCode: Int
        get() = code

    override val responseMsg: String
        get() = msg ?: ""

    companion object {
        const val SUCCESS_CODE = 200
    }
}
