package com.obvavo.aidraw.utils

import androidx.annotation.StringRes

import com.quaberel.base.util.ContextHolder

/**
 * Shows a short toast through the application context.
 */
fun toast(msg: String) {
    com.quaberel.base.ext.toast(msg).show()
}

/**
 * Reads a string resource through the application context.
 */
fun string(@StringRes id: Int): String {
    return ContextHolder.getApplication()!!.getString(id)
}
