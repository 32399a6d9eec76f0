/*
 * Builds one shared Retrofit client on demand and hands out API service proxies made from it. init
 * stores the base URL and NetConfig, then builds the client at once. If getApiService is called
 * before init, a default NetConfig is made from the stored host. Once built, the Retrofit instance
 * is kept, so a later init changes the stored host and config but not the client already in use.
 */
package com.quaberel.base.net

import com.quaberel.base.ext.logIWithFormat
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetNewManager {
    private  var config: NetConfig? = null
    private  var retrofit: Retrofit? = null
    private  var defaultTargetHost:String?="http://192.168.1.124:9088/"
    fun init(config: NetConfig){
        defaultTargetHost=config.url
        this.config=config
        getDefaultRetrofit()
    }

    val moshi:Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    private fun createOkHttpClient(): OkHttpClient {
        // Falls back to a config built from the stored host, so a client can still be made when
        // init was never called.
        if(config==null) config=getDefaultConfig()
         return OkHttpClient.Builder()
            .connectTimeout(config!!.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(config!!.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(config!!.writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(HeadersInterceptor())
            .build()
    }
    /**
     * 创建 Retrofit 实例
     */
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(requireNotNull(defaultTargetHost))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(createOkHttpClient())
            .build()
    }
    private fun getDefaultConfig():NetConfig{
        return NetConfig(url = defaultTargetHost?:"")
    }
    /**
     * 获取默认的 Retrofit 实例（单例模式）
     */
    private fun getDefaultRetrofit(): Retrofit? {
        if (retrofit == null) {
            synchronized(NetNewManager::class.java) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second instance.
                if (retrofit == null) {
                    retrofit = createRetrofit()
                }
            }
        }
        return retrofit
    }
    fun <T> getApiService(tClass:Class<T>?):T{
       return  requireNotNull(getDefaultRetrofit()).create(tClass)
    }
    class HeadersInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request=chain.request();
            val requestBuilder=request.newBuilder()
            for(entry in HeaderManager.getHeaders().entries){
                val keyStr=entry.key
                val valueStr = entry.value
                // addHeader appends, so a header already on the request keeps its old value
                // alongside the new one.
                requestBuilder.addHeader(keyStr,valueStr)
                logIWithFormat("requestHeader:key=$keyStr,value=$valueStr" ,"httpInterceptor")
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
