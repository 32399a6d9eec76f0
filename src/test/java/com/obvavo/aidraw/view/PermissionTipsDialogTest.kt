/*
 * Shows PermissionTipsDialog on a WebMainActivity three times, closing it with a different closer
 * each time. Each round checks that the fragment tagged "PermissionDialog" is showing, then that
 * it is gone. Finally it checks that show on a finished activity adds no fragment.
 */
package com.obvavo.aidraw.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.activity.WebMainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** PermissionTipsDialog.show, closed by its two buttons or a tap outside its card. */
@RunWith(RobolectricTestRunner::class)
class PermissionTipsDialogTest {
    /**
     * Sends a DOWN and then an UP at the same point and time to the view, then settles so any
     * dismissal completes.
     */
    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        settle()
    }

    @Test
    fun closedByBothButtonsAndAnOutsideTapOnly() {
        val a = Robolectric.buildActivity(WebMainActivity::class.java).setup().get()
        val fm = a.supportFragmentManager
        val closers = listOf<(PermissionTipsDialog) -> Unit>(
            { it.mDataBinding!!.tvKnow.performClick() },
            { it.mDataBinding!!.ivClose.performClick() },
            {
                // The card is the root's first child. A tap at its centre must leave the dialog
                // open, while a tap at (2, 2), outside the card, closes it.
                val card = (it.mDataBinding!!.root as ViewGroup).getChildAt(0)
                tap(it.view!!, card.left + card.width / 2f, card.top + card.height / 2f)
                assertNotNull(fm.findFragmentByTag("PermissionDialog"))
                tap(it.view!!, 2f, 2f)
            })
        for (close in closers) {
            PermissionTipsDialog.show(a, "需要存储权限")
            settle()
            val d = fm.findFragmentByTag("PermissionDialog") as PermissionTipsDialog
            assertTrue(d.dialog!!.isShowing)
            close(d)
            settle()
            assertNull(fm.findFragmentByTag("PermissionDialog"))
        }
        // After finish, show must not add the fragment.
        a.finish()
        PermissionTipsDialog.show(a, "需要存储权限")
        settle()
        assertNull(fm.findFragmentByTag("PermissionDialog"))
    }
}
