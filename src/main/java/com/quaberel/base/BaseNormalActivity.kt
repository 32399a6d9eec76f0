package com.quaberel.base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.quaberel.base.config.DefaultConfig
import com.quaberel.base.dialog.LoadingDialog
import com.quaberel.base.util.ClassUtils
import com.quaberel.base.util.CommonUtil

abstract class BaseNormalActivity<VD : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var mDataBinding: VD
    lateinit var mViewModel: VM

    /**
     * get data bing view  with you resource
     */
    abstract fun getLayoutID(): Int

    /**
     *Initialized before the databinding variable has a value
     */
    open fun beforeInitView() {}

    /**
     * subclasses that need the immersive status bar keep true
     */
    open fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * initViewModel to view
     */

    private fun initViewModel() {
        // When no ViewModel class is resolved, mViewModel stays unset and reading it throws.
        val classType = ClassUtils.getViewModel<VM>(this) ?: return
        mViewModel = getActivityScopeViewModel(classType)
    }

    open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T =
        ViewModelProvider(this).get(modelClass)


    /**
     * bind view and viewModel
     */
    private fun performDataBinding() {
        mDataBinding = DataBindingUtil.setContentView<VD>(this, getLayoutID())
        // Needed so LiveData used in layout expressions updates the views.
        mDataBinding.lifecycleOwner = this
    }

    /**
     * Checked on every read, never cached, so it reflects grants made while the activity is
     * running.
     */
    val phoneStatePermission: Boolean
        get() = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    fun initStatesBar() {
        if (useImmersionBar()) {
            // Dark font means dark status bar icons, for light page backgrounds.
            initStatesBar(true)
        }
    }

    /**
     * Order matters: mViewModel exists before beforeInitView, the binding exists before initView,
     * and the status bar is set up after the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //calculate fontSize, before any layout is inflated
        updateFontScale(DefaultConfig.DEFAULT_FONT_SIZE)
        dialog = LoadingDialog(this)
        initViewModel()
        //initialization beforehand
        beforeInitView()
        //Having obtained the value of the viewModel can now bind the databinding and viewmodel
        performDataBinding()
        initStatesBar()
        initView()
    }

    abstract fun initView()

    /**
     * 10dp left and right, and the status bar height on top so content starts below the
     * transparent status bar.
     */
    fun setTopViewPadding(view: View) {
        view.setPadding(
            CommonUtil.dip2px(this, 10f), ImmersionBar.getStatusBarHeight(this), CommonUtil.dip2px(
                this, 10f
            ), 0
        )
    }

    /**
     * Fixed returns true if layout content is fitsSystemWindows.
     * or returned false
     */

    open fun fitsSystemWindows(): Boolean {
        return true
    }

    /**
     * apply the font scale
     * @param scale
     */
    fun updateFontScale(scale: Float) {
        // Overrides the user's system font size. With scale 1.0, 14sp text becomes 14 × density
        // pixels whatever the system setting is. Text sizes already resolved in the current layout
        // are not recomputed by this call.
        val configuration = resources.configuration
        configuration.fontScale = scale
        resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
    }

    /**
     * Fixed returns true to allow the input method to adjust padding or layout.
     * or returned false
     */
    open fun keyboardEnable(): Boolean {
        return true
    }

    open fun initStatesBar(isDark: Boolean) {
        ImmersionBar.with(this).statusBarColor(R.color.base_transparent)
            .fitsSystemWindows(fitsSystemWindows()).statusBarDarkFont(isDark).keyboardEnable(
                keyboardEnable()
            ).init()
    }

    /**
     * loading dialog
     */
    lateinit var dialog: Dialog
}
