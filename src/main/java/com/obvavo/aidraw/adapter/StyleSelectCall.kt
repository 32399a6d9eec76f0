package com.obvavo.aidraw.adapter

/**
 * Receives the style type (StyleType) of the tapped style item.
 */
fun interface StyleSelectCall {
    fun call(type: Int)
}
