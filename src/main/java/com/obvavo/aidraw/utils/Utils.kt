package com.obvavo.aidraw.utils

import android.widget.Toast

import androidx.annotation.StringRes

import com.quaberel.base.util.ContextHolder

/**
 * Shows a short toast through the application context.
 */
fun toast(msg: String) {
    Toast.makeText(ContextHolder.getApplication(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * Reads a string resource through the application context.
 */
fun string(@StringRes id: Int): String {
    return ContextHolder.getApplication()!!.getString(id)
}
