package com.quaberel.base.state

import androidx.lifecycle.MutableLiveData
import com.quaberel.base.net.AppException
import com.quaberel.base.net.BaseResponse
import com.quaberel.base.net.ExceptionHandle

/**
 * This assigns value directly, so it must be called on the main thread.
 */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    this.value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    // On failure, the server's responseCode and responseMsg are kept, and getResponseData is only
    // read on success.
    this.value = if (result.isSucces) ResultState.onAppSuccess(result.getResponseData()) else ResultState.onAppError(
        AppException(result.responseCode, result.responseMsg)
    )
}

/**
 * 建议使用  paresResult<BaseResponse<T>>(result.getResponseData())  即可
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    this.value = ResultState.onAppSuccess(result)
}
