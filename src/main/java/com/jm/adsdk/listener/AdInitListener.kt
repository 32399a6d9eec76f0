/*
 * Receives the outcome of an initialization: success, or failure with a code and an optional
 * message.
 */
package com.jm.adsdk.listener

interface AdInitListener {
    fun onInitSuccess()
    fun onInitFailed(code: Int, msg: String?)
}
