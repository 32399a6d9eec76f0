/*
 * Holds an error code, message, log text and cause for a failure, filled either from explicit
 * values or from an Error's key and value.
 */
package com.quaberel.base.net

/**
 * 自定义异常
 *
 * @param errCode 错误码
 * @param error   错误内容
 */
class AppException : Exception {
    /**
     * 错误码
     */
    var errCode = 0

    /**
     * 错误信息
     */
    var errorMsg: String = ""

    /**
     * 错误日志
     */
    var errorLog: String? = null

    /**
     * 异常对象
     */
    var throwable: Throwable? = null

    constructor(
        errCode: Int,
        error: String?,
        errorLog: String? = "",
        throwable: Throwable? = null
    ) : super(error) {
        // A null error becomes a fixed default text, and errorLog below falls back to this message
        // when it is null.
        this.errorMsg = error ?: "请求失败，请稍后再试"

        this.errCode = errCode
        this.errorLog = errorLog ?: errorMsg
        this.throwable = throwable
    }

    constructor(error: Error, e: Throwable?) {
        this.errCode = error.key
        this.errorMsg = error.value
        this.errorLog = e?.message
        this.throwable = e
    }

}
