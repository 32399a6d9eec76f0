/*
 * Builds an UnderLineLayout from pixel attributes and draws it into a 100×30 bitmap. Native
 * graphics mode makes the pixels real. The line is found as the row with the highest alpha in
 * column 50.
 */
package com.jm.adsdk.view.underLineView

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.jm.adsdk.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** UnderLineLayout draws its line from its attributes, in the color set later. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class UnderLineLayoutTest {
    @Test
    fun drawsLineBetweenInsetsAboveBottom() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.underLineStartX, "10px").addAttribute(R.attr.underLineEndX, "20px")
            .addAttribute(R.attr.underLineBottomOffset, "5px").addAttribute(R.attr.underLineColor, "#FF0000")
            .build()
        val v = UnderLineLayout(RuntimeEnvironment.getApplication(), attrs)
        v.layout(0, 0, 100, 30)
        fun draw() = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        val b = draw()
        val y = (0 until 30).maxByOrNull { Color.alpha(b.getPixel(50, it)) }!!
        // The bottom edge at 30 minus the 5px offset puts the line at row 25; 24..25 allows for
        // anti-aliasing spreading it over two rows.
        assertTrue(y in 24..25)
        assertTrue(Color.red(b.getPixel(50, y)) > 0 && Color.blue(b.getPixel(50, y)) == 0)
        // The line spans x 10 to 80 (100 minus the 20px end inset), so columns 5 and 85 must stay
        // fully transparent.
        assertTrue((0 until 30).all { Color.alpha(b.getPixel(5, it)) == 0 && Color.alpha(b.getPixel(85, it)) == 0 })
        // Redrawing after setLineColor checks that the next draw uses blue instead of the red from
        // the attributes.
        v.setLineColor(Color.BLUE)
        val c = draw().getPixel(50, y)
        assertTrue(Color.blue(c) > 0 && Color.red(c) == 0)
    }
}
