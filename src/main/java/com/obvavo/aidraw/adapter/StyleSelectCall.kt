package com.obvavo.aidraw.adapter

/**
 * Receives the adapter position of the tapped style item.
 */
fun interface StyleSelectCall {
    fun call(type: Int)
}
