/*
 * Draws "AI生成" onto an all-black 200×100 bitmap. The output must keep the size and show ink only
 * inside the bottom-right area, while the source stays all black, so the method draws on a copy.
 */
package com.obvavo.aidraw.utils

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** WatermarkUtils draws the text into the bottom-right corner of a copy. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WatermarkUtilsTest {
    @Test
    fun textLandsBottomRightOfACopy() {
        val src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val out = WatermarkUtils.addTextWatermark(src, "AI生成")
        // True if any pixel in the given x and y ranges is not black. The asserts allow ink at x
        // 150–199 and y 75–99, and none left of x 120 or above y 70.
        fun inked(b: Bitmap, xs: IntRange, ys: IntRange) = xs.any { x -> ys.any { y -> b.getPixel(x, y) != Color.BLACK } }
        assertEquals(200, out.width)
        assertEquals(100, out.height)
        assertTrue(inked(out, 150..199, 75..99))
        assertFalse(inked(out, 0..119, 0..99))
        assertFalse(inked(out, 0..199, 0..69))
        assertFalse(inked(src, 0..199, 0..99))
    }
}
