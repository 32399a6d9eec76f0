package com.quaberel.base

import java.io.Serializable

/**
 * Base of the modules' data transfer objects, Java and Kotlin. Serializable, so MMKVUtil can store
 * them whole.
 */
open class BaseDto : Serializable
