package com.quaberel.base.net

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into an AppException. An AppException is passed on as it is; an
 * HTTP error status keeps its code and message.
 */
object ExceptionHandle {

    fun handleException(e: Throwable): AppException {
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), Error.NETWORK_ERROR.value, e.message(), e)
            is JsonDataException, is JsonEncodingException, is JSONException -> AppException(Error.PARSE_ERROR, e)
            is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
            is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
            is SSLException -> AppException(Error.SSL_ERROR, e)
            else -> AppException(Error.UNKNOWN, e)
        }
    }
}
