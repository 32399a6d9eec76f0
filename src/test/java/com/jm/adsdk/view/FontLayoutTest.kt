/*
 * Stores font size 22 in the INFOS prefs and puts a 20px text in a nested LinearLayout and another
 * in a RecyclerView. It then checks what onFinishInflate and setSize do to each text and to the
 * stored size.
 */
package com.jm.adsdk.view

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FontLayout scales its texts by the font size stored in prefs "INFOS". */
@RunWith(RobolectricTestRunner::class)
class FontLayoutTest {
    @Test
    fun scalesTextsFromStoredSizeWithoutCompounding() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("INFOS", 0)
        prefs.edit().putInt("INFOS_SYS_FONT_SIZE", 22).commit()
        fun text() = TextView(app).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        val nested = text()
        val listed = text()
        val layout = FontLayout(app).apply {
            addView(LinearLayout(app).apply { addView(nested) })
            addView(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); addView(listed) })
        }
        layout.onFinishInflate()
        // With 22 stored, the nested text goes from 20px to 24px, while the text inside the
        // RecyclerView stays at 20px.
        assertEquals(24f, nested.textSize)
        assertEquals(20f, listed.textSize)
        layout.setSize(14)
        assertEquals(14, prefs.getInt("INFOS_SYS_FONT_SIZE", 0))
        // Size 14 both replaces the stored value and rescales the nested text to 16px.
        assertEquals(16f, nested.textSize)
        layout.setSize(40)
        // Size 40 brings the nested text back to 20px instead of enlarging it.
        assertEquals(20f, nested.textSize)
    }
}
