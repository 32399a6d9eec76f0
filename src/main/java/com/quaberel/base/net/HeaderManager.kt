/*
 * Keeps one shared map of header names to values, backed by ConcurrentHashMap so calls from
 * several threads can use it together; adding an existing key overwrites its value.
 */
package com.quaberel.base.net

import java.util.concurrent.ConcurrentHashMap

object HeaderManager {

    private val _headers = ConcurrentHashMap<String, String>()

    /**
     * 添加单个请求头
     */
    fun addHeader(key: String, value: String) {
        _headers[key] = value
    }

    /**
     * 添加多个请求头
     */
    fun addHeaders(headers: Map<String, String>) {
        _headers.putAll(headers)
    }

    /**
     * 清空所有请求头
     */
    fun clearHeaders() {
        _headers.clear()
    }

    /**
     * 获取单个请求头
     *
     * @param key 请求头的键
     * @return 请求头的值，如果不存在则为 null
     */
    fun getHeader(key: String): String? {
        return _headers[key]
    }

    /**
     * 获取所有请求头
     */
    fun getHeaders(): Map<String, String> {
        // Returns a snapshot copy, so later changes to the map don't show up in it.
        return _headers.toMap()
    }

    /**
     * 移除单个请求头
     */
    fun removeHeader(key: String) {
        _headers.remove(key)
    }

    /**
     * 移除多个请求头
     */
    fun removeHeaders(keys: List<String>) {
        keys.forEach { _headers.remove(it) }
    }

    /**
     * 更新所有请求头
     */
    fun updateHeaders(headers: Map<String, String>) {
        // Replaces every header: keys missing from the new map are dropped.
        _headers.clear()
        _headers.putAll(headers)
    }
}
