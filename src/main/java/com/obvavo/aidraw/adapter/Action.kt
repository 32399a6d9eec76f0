/*
 * Callback with no arguments, run on clicks by the onCommond binding.
 */
package com.obvavo.aidraw.adapter

fun interface Action {
    fun action()
}
