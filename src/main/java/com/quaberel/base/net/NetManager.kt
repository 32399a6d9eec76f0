/*
 * Builds and caches the Retrofit that getApiService uses, taking its base URL from
 * defaultTargetHost and its timeouts from commonTimeout, plus a separate OkHttpClient exposed as
 * okHttpClient. setDefaultTargetUrl clears the cache so the next call rebuilds it, and addHeaders
 * swaps in a Retrofit whose client stamps fixed headers on each request. Every client built here
 * logs through LoggingInterceptor.
 */
package com.quaberel.base.net

import com.quaberel.base.ext.logIWithFormat
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetManager {


    /**
     * Cached by the okHttpClient getter and the two init methods; the Retrofit clients are built
     * separately and never use it.
     */
    private var mOkHttpClient: OkHttpClient? = null
    @Volatile
    private var retrofit: Retrofit? = null
    var commonTimeout = 30L
    @Volatile
    private var defaultTargetHost: String? = "http://192.168.1.124:9088/"
    
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(commonTimeout, TimeUnit.SECONDS)
            .readTimeout(commonTimeout, TimeUnit.SECONDS)
            .writeTimeout(commonTimeout, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    /**
     * LoggingInterceptor is added first and application interceptors run in the order added, so
     * the logged request lacks the headers HeadersInterceptor adds afterwards.
     */
    private fun createOkHttpClientWithHeaders(headers: Map<String, String>): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(commonTimeout, TimeUnit.SECONDS)
            .readTimeout(commonTimeout, TimeUnit.SECONDS)
            .writeTimeout(commonTimeout, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(HeadersInterceptor(headers))
            .build()
    }

    /**
     * Retrofit requires the base URL to end with '/', or build throws.
     */
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(requireNotNull(defaultTargetHost))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(createOkHttpClient())
            .build()
    }

    private fun createRetrofitWithHeaders(headers: Map<String, String>): Retrofit {
        return Retrofit.Builder()
            .baseUrl(requireNotNull(defaultTargetHost))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(createOkHttpClientWithHeaders(headers))
            .build()
    }

    /**
     * A second caller waiting on the lock re-reads retrofit and reuses what the first caller
     * built.
     */
    private fun getDefaultRetrofit(): Retrofit? {
        // Read once into current, so a concurrent setDefaultTargetUrl cannot null what is returned.
        var current = retrofit
        if (current == null) {
             synchronized(NetManager::class.java) {
                current = retrofit
                if (current == null) {
                    current = createRetrofit()
                    retrofit = current
                }
            }
        }
        return current
    }
    /**
     * Swaps in a Retrofit carrying these headers; services created earlier keep the old client,
     * and a later setDefaultTargetUrl drops the headers because createRetrofit adds none.
     */
    fun addHeaders(headers: Map<String, String>) {
        synchronized(NetManager::class.java) {
            if (defaultTargetHost != null) {
                retrofit = createRetrofitWithHeaders(headers)
            }
        }
    }
    /**
     * Each call makes a new service from the current Retrofit, so a caller holding one won't see
     * later URL or header changes.
     */
    fun <T> getApiService(tClass: Class<T>?): T {
        return requireNotNull(getDefaultRetrofit()).create(tClass)
    }

    /**
     * Shared by every Retrofit built here; KotlinJsonAdapterFactory maps Kotlin classes by
     * reflection, including default parameter values.
     */
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    val okHttpClient: OkHttpClient
        get() {
            if (mOkHttpClient == null) {
                mOkHttpClient = OkHttpClient.Builder().also {
                    it.connectTimeout(commonTimeout, TimeUnit.SECONDS)
                    it.readTimeout(commonTimeout, TimeUnit.SECONDS)
                    it.writeTimeout(commonTimeout, TimeUnit.SECONDS)

                    it.addInterceptor(LoggingInterceptor())

                }.build()
            }
            return mOkHttpClient!!
        }

    /**
     * Does nothing once mOkHttpClient exists, however it was built, so it must run first for these
     * headers to apply.
     */
    fun initOKHttpClientWithDefaultHeaders(headers: Map<String, String>) {
        if (mOkHttpClient == null) {
            mOkHttpClient = OkHttpClient.Builder().also {
                it.connectTimeout(commonTimeout, TimeUnit.SECONDS)
                it.readTimeout(commonTimeout, TimeUnit.SECONDS)
                it.writeTimeout(commonTimeout, TimeUnit.SECONDS)

                it.addInterceptor(LoggingInterceptor())

                it.addInterceptor(HeadersInterceptor(headers))
            }.build()
        }

    }

    fun initOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = OkHttpClient.Builder().also {
                it.connectTimeout(commonTimeout, TimeUnit.SECONDS)
                it.readTimeout(commonTimeout, TimeUnit.SECONDS)
                it.writeTimeout(commonTimeout, TimeUnit.SECONDS)

                it.addInterceptor(LoggingInterceptor())

            }.build()
        }
    }

    /**
     * Clearing retrofit makes the next getApiService rebuild it with this URL and the current
     * commonTimeout.
     */
    fun setDefaultTargetUrl(defaultTargetUrl: String) {
        this.defaultTargetHost = defaultTargetUrl
        this.retrofit = null
    }

    class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()

            // addHeader appends, so a header the request already has is sent with both values.
            for ((key, value) in headers) {
                builder.addHeader(key, value)
                logIWithFormat("requestHeader:key=$key,value=$value","httpInterceptor")
            }

            return chain.proceed(builder.build())
        }
    }
}
