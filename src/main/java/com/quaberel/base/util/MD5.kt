package com.quaberel.base.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {
    /**
     * The MD5 of the UTF-8 bytes as 32 lowercase hex digits, or null without an MD5 digest.
     */
    fun encode(text: String): String? {
        return try {
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }
}
