/*
 * Checks that the base classes give SettingActivity and HomeFragment the view model that
 * ViewModelProvider returns, and bind it into the data binding. They must also make the owner the
 * lifecycle owner, apply DefaultConfig.DEFAULT_FONT_SIZE as the font scale, and show LoadingDialog
 * while isLoading is true. It also checks that ClassUtils.getViewModel returns null when the type
 * argument is abstract or is ViewModel itself. resetFont puts the shared global back to 1f after
 * each test.
 */
package com.quaberel.base

import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvavo.aidraw.activity.MainActivity
import com.obvavo.aidraw.activity.SettingActivity
import com.obvavo.aidraw.fragment.HomeFragment
import com.obvavo.aidraw.viewmodel.HomeViewModel
import com.obvavo.aidraw.viewmodel.SettingViewModel
import com.quaberel.base.config.DefaultConfig
import com.quaberel.base.dialog.LoadingDialog
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.ClassUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.roundToInt

/** BaseNormalActivity/BaseActivity/BaseLazyFragment wiring through ClassUtils, LoadingDialog, DefaultConfig font scale. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * These exist only to build anonymous subclasses whose second type argument is a view model
     * class that cannot be instantiated.
     */
    abstract class AbstractVm : ViewModel()
    abstract class Holder<A, B>

    @After
    fun resetFont() { DefaultConfig.DEFAULT_FONT_SIZE = 1f }

    @Test
    fun settingActivityGetsViewModelBindingFontScaleAndLoadingDialog() {
        // Set before the activity is built, so it is applied when the activity is created.
        DefaultConfig.DEFAULT_FONT_SIZE = 1.3f
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertSame(ViewModelProvider(a)[SettingViewModel::class.java], a.mViewModel)
        assertSame(a.mViewModel, a.mDataBinding.viewModel)
        assertSame(a, a.mDataBinding.lifecycleOwner)
        // The binding's root must be the single view placed in the activity's content frame.
        assertSame(a.mDataBinding.root, a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(1.3f, a.resources.configuration.fontScale)
        // The expected size is 17sp converted with the activity's own metrics and rounded, as
        // TextView stores pixel text sizes.
        val nickname = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, a.resources.displayMetrics)
        assertEquals(nickname.roundToInt().toFloat(), a.mDataBinding.nicknameTv.textSize)

        // Setting isLoading to true must show LoadingDialog. A back press leaves it showing, and
        // setting false dismisses it.
        a.mViewModel.isLoading.value = true
        val d = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(d.isShowing)
        val box = d.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The second child of the dialog's content box holds the loading text.
        assertEquals("加载中...", (box.getChildAt(1) as TextView).text)
        d.onBackPressed()
        assertTrue(d.isShowing)
        a.mViewModel.isLoading.value = false
        assertFalse(d.isShowing)
    }

    @Test
    fun fragmentGetsItsViewModelAndAbstractOnesResolveToNothing() {
        // Points the fragment's startup requests at a local address instead of a real host.
        NetManager.setDefaultTargetUrl("http://127.0.0.1:1/")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-thread work so the fragment transaction completes before HomeFragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val f = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertSame(ViewModelProvider(f)[HomeViewModel::class.java], f.mViewModel)
        assertSame(f.mViewModel, f.mDataBinding.viewModel)
        // After setup and idling, the fragment's mIsFirstVisible flag is already cleared.
        assertFalse(f.mIsFirstVisible)
        assertNull(ClassUtils.getViewModel<Any>(object : Holder<String, AbstractVm>() {}))
        assertNull(ClassUtils.getViewModel<Any>(object : Holder<String, ViewModel>() {}))
    }
}
