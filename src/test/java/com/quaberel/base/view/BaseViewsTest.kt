/*
 * Robolectric tests that create the views in code and drive them through their bindings and
 * clicks. The title bar test binds a fresh TitleBarViewModel, flushes the binding after each
 * change, and reads the text and the drawable's resource id through a shadow. The SelectView test
 * records each value its listener receives.
 */
package com.quaberel.base.view

import android.graphics.Color
import com.quaberel.base.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TitleBarView + TitleBarViewModel + TitleBarBindingAdapter, SelectView toggling. */
@RunWith(RobolectricTestRunner::class)
class BaseViewsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun titleBarFollowsItsViewModel() {
        val b = TitleBarView(app).binding
        val vm = TitleBarViewModel()
        var backs = 0
        vm.onBackClickListener = { backs++ }
        b.viewModel = vm
        // Data binding defers changes; executePendingBindings applies them now so the assertions
        // see them.
        b.executePendingBindings()
        assertEquals("TITLE", b.tvTitle.text.toString())
        assertEquals("下一步", b.next.text.toString())
        b.ivBack.performClick()
        // Only the back icon reaches onBackClickListener, so clicking next must leave the count at
        // 1.
        b.next.performClick()
        assertEquals(1, backs)
        vm.titleText.set("设置")
        // A back icon of 0 is expected to fall back to back_arrow rather than clear the image.
        vm.backIconRes.set(0)
        b.executePendingBindings()
        assertEquals("设置", b.tvTitle.text.toString())
        assertEquals(R.mipmap.back_arrow, shadowOf(b.ivBack.drawable).createdFromResId)
        vm.backIconRes.set(R.mipmap.check_selected)
        b.executePendingBindings()
        assertEquals(R.mipmap.check_selected, shadowOf(b.ivBack.drawable).createdFromResId)
    }

    @Test
    fun selectViewTogglesOnClickAndReportsOnlyChanges() {
        val v = SelectView(app)
        val seen = mutableListOf<Boolean>()
        v.setOnCheckedChangeListener { seen += it }
        v.setCheckColorFilter(Color.RED)
        v.performClick()
        assertTrue(v.isChecked())
        assertEquals(R.mipmap.check_selected, shadowOf(v.drawable).createdFromResId)
        assertNotNull(v.drawable.colorFilter)
        // Setting an already checked view to checked must not notify, so the listener sees only
        // the click to true and the click back to false.
        v.setChecked(true)
        v.performClick()
        assertEquals(listOf(true, false), seen)
        assertEquals(R.mipmap.check_unselect, shadowOf(v.drawable).createdFromResId)
    }
}
