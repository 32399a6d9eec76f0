package com.quaberel.base.net

/**
 * A server answer as ResultState's paresResult reads it. Each app maps its own response fields.
 */
abstract class BaseResponse<T> {
    abstract val isSucces: Boolean

    abstract fun getResponseData(): T

    abstract val responseCode: Int

    abstract val responseMsg: String
}
