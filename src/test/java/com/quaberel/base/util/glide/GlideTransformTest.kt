/*
 * Robolectric tests, run with native graphics so the pixels are real, that apply each
 * transformation to a solid blue bitmap and probe single pixels of the result. The run helper
 * wraps the source in a BitmapResource backed by the app's Glide BitmapPool and passes the
 * requested output size to transform.
 */
package com.quaberel.base.util.glide

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** CircleBorderTransform and RoundCornersTransform on a Glide BitmapPool. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class GlideTransformTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun BitmapTransformation.run(w: Int, h: Int, outW: Int, outH: Int): Bitmap {
        val src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        return transform(app, BitmapResource(src, Glide.get(app).bitmapPool), outW, outH).get()
    }

    @Test
    fun circleBorderCutsACircleInsideARing() {
        // A 100×60 source asked for 50×80 is expected to come out as a 50×50 square. Its corners
        // are transparent, its centre keeps the source blue, and a pixel one row below the top
        // lies in the 4-pixel red ring.
        val out = CircleBorderTransform(4f, Color.RED).run(100, 60, 50, 80)
        assertEquals(50, out.width)
        assertEquals(50, out.height)
        assertEquals(0, Color.alpha(out.getPixel(0, 0)))
        assertEquals(0, Color.alpha(out.getPixel(49, 49)))
        assertEquals(Color.BLUE, out.getPixel(25, 25))
        assertEquals(Color.RED, out.getPixel(25, 1))
    }

    @Test
    fun roundCornersRoundsOnlyTheGivenCorners() {
        // Radii 8,0,8,0 round only the top-left and bottom-right corners. The output keeps the
        // source's 40×30 size rather than the requested 20×20, and a pixel one in from a rounded
        // corner is transparent while the square corners stay blue.
        val out = RoundCornersTransform(8f, 0f, 8f, 0f).run(40, 30, 20, 20)
        assertEquals(40, out.width)
        assertEquals(30, out.height)
        assertEquals(0, Color.alpha(out.getPixel(1, 1)))
        assertEquals(Color.BLUE, out.getPixel(38, 1))
        assertEquals(0, Color.alpha(out.getPixel(38, 28)))
        assertEquals(Color.BLUE, out.getPixel(1, 28))
        assertEquals(Color.BLUE, out.getPixel(20, 15))
    }
}
