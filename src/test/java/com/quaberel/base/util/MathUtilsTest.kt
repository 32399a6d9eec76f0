/*
 * Checks that div rounds half away from zero at the given scale, so -1/8 = -0.125 gives -0.13 and
 * 5/2 at scale 0 gives 3, and that a zero divisor throws.
 */
package com.quaberel.base.util

import org.junit.Assert.*
import org.junit.Test

/** MathUtils.div rounds half up at the given scale. */
class MathUtilsTest {
    @Test
    fun divRoundsHalfUp() {
        assertEquals(0.67f, MathUtils.div(2, 3, 2))
        assertEquals(0.13f, MathUtils.div(1, 8, 2))
        assertEquals(-0.13f, MathUtils.div(-1, 8, 2))
        assertEquals(3f, MathUtils.div(5, 2, 0))
        assertThrows(ArithmeticException::class.java) { MathUtils.div(1, 0, 2) }
    }
}
