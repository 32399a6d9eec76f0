/*
 * Checks WxShareUtils.bmpToByteArray with a 6×4 green ARGB bitmap. The returned bytes must decode
 * back to an image of the same width and colour. The source bitmap must stay alive when the flag
 * is false and be recycled when it is true.
 */
package com.jm.wxhelper.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** WxShareUtils.bmpToByteArray gives PNG bytes and recycles only on request. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WxShareUtilsTest {
    @Test
    fun pngBytesRoundTripAndRecycleOnRequest() {
        val b = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val bytes = WxShareUtils.bmpToByteArray(b, false)!!
        assertFalse(b.isRecycled)
        val back = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(6, back.width)
        assertEquals(Color.GREEN, back.getPixel(3, 2))
        // This call comes last because a recycled bitmap can no longer be drawn or encoded, so the
        // round-trip checks above need the bitmap still alive.
        WxShareUtils.bmpToByteArray(b, true)
        assertTrue(b.isRecycled)
    }
}
