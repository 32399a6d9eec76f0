/*
 * Hosts dialogs built on AbstractFragmentDialog in a fresh SettingActivity per test.
 * UserAgreementDialog must fade in, fill the screen width, use the default theme, stay focusable,
 * and close on back but not on a tap of its root view. Sticky, built with (false, true), behaves
 * the other way round. When Sticky is added as an ordinary fragment, it creates no Dialog yet
 * still builds its view.
 */
package com.quaberel.base.dialog

import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.obvavo.aidraw.activity.SettingActivity
import com.obvavo.aidraw.view.UserAgreementDialog
import com.quaberel.base.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AbstractFragmentDialog animation, theme, back-key and outside-tap dismissal. */
@RunWith(RobolectricTestRunner::class)
class AbstractFragmentDialogTest {
    /**
     * A minimal subclass: it uses a base layout, skips data binding, and has an empty initView, so
     * only the base class behaviour is exercised.
     */
    class Sticky : AbstractFragmentDialog<ViewDataBinding>(false, true) {
        override fun getLayoutId() = R.layout.title_layout_normal
        override fun isUseDataBinding() = false
        override fun initView() {}
    }

    private lateinit var host: FragmentActivity

    @Before
    fun host() { host = Robolectric.buildActivity(SettingActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both key events are sent because Dialog only runs its back handling on the UP of a back key
     * whose DOWN it saw.
     */
    private fun back(d: Dialog) {
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    @Test
    fun userAgreementDialogFadesInAndClosesOnBackButNotOnOutsideTap() {
        UserAgreementDialog.show(host) {}
        idle()
        val f = host.supportFragmentManager.findFragmentByTag("userAgreementDialog") as UserAgreementDialog
        val d = f.dialog!!
        assertEquals(R.style.BaseFkDialogFadeInAnim, d.window!!.attributes.windowAnimations)
        assertEquals(host.resources.displayMetrics.widthPixels, d.window!!.attributes.width)
        assertEquals(R.style.BaseFkDialogStyle, f.theme)
        // The window must not carry FLAG_NOT_FOCUSABLE, so it can receive the back key.
        assertEquals(0, d.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // A click on the fragment's root view is what these tests treat as a tap outside; for this
        // dialog it must not close it.
        f.requireView().performClick()
        idle()
        assertTrue(d.isShowing)
        back(d)
        assertFalse(d.isShowing)
        assertNull(host.supportFragmentManager.findFragmentByTag("userAgreementDialog"))
    }

    @Test
    fun stickyDialogIgnoresBackAndClosesOnOutsideTap() {
        // BOTTOM_IN selects the bottom-in animation style, and turning off the background dim
        // selects the no-background theme, as the asserts show.
        val f = Sticky().apply { setAnimType(FragmentDialogAnimType.BOTTOM_IN); setBackgroundDim(false) }
        f.show(host.supportFragmentManager, "s")
        idle()
        val d = f.dialog!!
        assertEquals(R.style.BaseFkDialogBottomInAnim, d.window!!.attributes.windowAnimations)
        assertEquals(R.style.BaseFkDialogNoBackground, f.theme)
        back(d)
        assertTrue(d.isShowing)
        f.requireView().performClick()
        idle()
        assertFalse(d.isShowing)
    }

    @Test
    fun embeddedAsAPlainFragmentItBuildsItsViewWithoutADialog() {
        val f = Sticky()
        // commitNow adds the fragment synchronously, so its state can be checked at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        assertNull(f.dialog)
        assertTrue(f.isResumed)
        assertNotNull(f.rootView)
    }
}
