/*
 * Divides two Ints exactly, rounding HALF_UP to scale decimals: div(2, 3, 2) gives 0.67.
 */
package com.quaberel.base.util

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {
  fun div(v1: Int, v2: Int, scale: Int): Float {
    val b1 = BigDecimal(v1.toString())
    val b2 = BigDecimal(v2.toString())
    return b1.divide(b2, scale, RoundingMode.HALF_UP).toFloat()
  }
}
