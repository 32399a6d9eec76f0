package com.obvavo.aidraw.adapter

/**
 * Receives the adapter position of the tapped style item.
 */
interface StyleSelectCall {
    fun call(type: Int)
}
