/*
 * Turns request outcomes into ResultState values set on a MutableLiveData. A thrown error goes
 * through ExceptionHandle, a BaseResponse becomes Success or Error by its success flag, and a
 * plain value always becomes Success.
 */
package com.quaberel.base.state

import androidx.lifecycle.MutableLiveData
import com.quaberel.base.net.AppException
import com.quaberel.base.net.BaseResponse
import com.quaberel.base.net.ExceptionHandle

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    // Assigning value calls LiveData's setValue, which must run on the main thread.
    this.value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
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

/**
 * The outcome of a request as a LiveData value: Success with the data, or Error with the
 * AppException.
 */
sealed class ResultState<out T> {
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Success<out T>(val data: T) : ResultState<T>()
    /**
     * Typed as ResultState<Nothing> so that, with the out variance, one Error fits a ResultState
     * of any T.
     */
    data class Error(val error: AppException) : ResultState<Nothing>()
}
