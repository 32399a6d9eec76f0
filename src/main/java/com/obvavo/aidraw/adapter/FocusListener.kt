/*
 * Receives focus gains and losses forwarded by the focusListener binding adapter.
 */
package com.obvavo.aidraw.adapter

fun interface FocusListener {
    fun focusChanged(hasFocus: Boolean)
}
