/*
 * Checks display's result for a null context and for a plain activity, through an empty anonymous
 * subclass of AdDisplay.
 */
package com.jm.adsdk.listener

import android.app.Activity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AdDisplay shows only on an activity. */
@RunWith(RobolectricTestRunner::class)
class AdDisplayTest {
    @Test
    fun displaysOnlyOnAnActivity() {
        val ad = object : AdDisplay() {}
        assertFalse(ad.display(null))
        // buildActivity(...).get() gives an activity instance without driving it through onCreate.
        assertTrue(ad.display(Robolectric.buildActivity(Activity::class.java).get()))
    }
}
