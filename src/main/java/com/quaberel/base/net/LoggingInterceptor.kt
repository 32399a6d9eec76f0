package com.quaberel.base.net

import com.quaberel.base.ext.logEWithFormat
import com.quaberel.base.ext.logIWithFormat
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

class LoggingInterceptor : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")
    private val TAG = "httpInterceptor"

    /**
     * 打印格式化的 JSON 响应体
     */
    private fun printJsonResponse(responseString: String?) {
        try {
            // Only a top-level object parses; an array or plain text ends up in the error log.
            val jsonObject = JSONObject(responseString)
            val formattedJson = jsonObject.toString(4) // 使用 Pretty Print 格式
            logIWithFormat("JSON 格式响应体:\n$formattedJson",TAG)
        } catch (e: JSONException) {
            logEWithFormat("响应体不是有效的 JSON 格式:\n$responseString",TAG)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()
        logIWithFormat(
            String.format(
                "发送请求 %s 到 %s%n%s",
                request.url,
                chain.connection(),
                request.headers
            ),TAG
        ) 
        logIWithFormat("Request Headers: ${request.headers}",TAG)
        // 打印请求体
        val requestBody = request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // Falls back to UTF-8 when the content type is missing or names no charset.
            val charset = body.contentType()?.charset(UTF8) ?: UTF8
            buffer.readString(charset)
        }
        logIWithFormat("Request Body: $requestBody",TAG)

        val response = chain.proceed(request)
        // The difference is in nanoseconds, so dividing by 1e6 gives milliseconds. For example,
        // 1,500,000 ns is logged as 1.5.
        val t2 = System.nanoTime()
        logIWithFormat(
            String.format(
                "接收来自 %s 的响应，\n耗时 %.1f 毫秒%n%s",
                response.request.url,
                (t2 - t1) / 1e6,
                response.headers
            ),TAG
        )

        // 处理响应体
        val responseBody = response.body
        // bytes() reads and closes the body, which can be read only once. The response must be
        // rebuilt below from the same bytes, or later readers would get a consumed body.
        val responseBytes = responseBody?.bytes()
        val responseString = responseBytes?.toString(responseBody?.contentType()?.charset(UTF8) ?: UTF8)
        logIWithFormat("响应体: $responseString",TAG)

        // 重新构建响应体
        val newResponseBody = ResponseBody.create(responseBody?.contentType(), responseBytes!!)

        // 打印 JSON 响应
        printJsonResponse(responseString)

        // The rebuilt body holds the bytes the server sent, with the original content type.
        return response.newBuilder()
            .body(newResponseBody)
            .build()
    }
}
