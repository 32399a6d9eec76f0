package com.quaberel.base.net

/**
 * description 网络相关配置
 */
data class NetConfig(
    val connectTimeout: Long = 30,
    val readTimeout: Long = 30,
    val writeTimeout: Long = 30,
    val url: String,
)
