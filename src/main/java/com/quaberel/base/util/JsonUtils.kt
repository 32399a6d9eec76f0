package com.quaberel.base.util

import com.quaberel.base.net.NetManager

/**
 * JSON through NetManager's Moshi (with Kotlin support).
 */
object JsonUtils {
    /**
     * Null for null or empty text and for text that does not parse as clazz.
     */
    fun <T> toBean(clazz: Class<T>, json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            NetManager.moshi.adapter(clazz).fromJson(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(obj: Any): String = NetManager.moshi.adapter(obj.javaClass).toJson(obj)
}
