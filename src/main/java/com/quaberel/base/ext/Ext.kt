package com.quaberel.base.ext

import android.util.Log
import android.widget.Toast
import com.quaberel.base.util.ContextHolder

private const val TAG = "quaberel"

/**
 * Logs this string at error level.
 */
fun String.loge() {
    Log.e(TAG, this)
}

fun logIWithFormat(msg: String, tag: String) {
    Log.i(tag, msg)
}

fun logEWithFormat(msg: String, tag: String) {
    Log.e(tag, msg)
}

/**
 * A short toast on the application context. It is returned unshown: the caller calls show().
 */
fun toast(msg: String): Toast =
    Toast.makeText(ContextHolder.getApplication(), msg, Toast.LENGTH_SHORT)
