/*
 * Base DialogFragment that shows a layout, inflated with or without data binding, inside a
 * full-screen wrapper, with a configurable enter animation, dimmed or plain background, and
 * back-key and outside-touch dismissal. The flags must be set before the matching lifecycle step
 * reads them: the dim flag before onCreate picks the theme, the dismiss flags before onCreateView
 * installs the listeners, and the animation type before onStart sizes the window. onViewCreated
 * then adjusts the window flags so the dialog shows with the system bars hidden.
 */
package com.quaberel.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.quaberel.base.R

/***
 * 业务场景：底部弹出导航 或居中弹出对话框
 */
abstract class AbstractFragmentDialog<T : ViewDataBinding> : DialogFragment {
    /**
     * 设置dialog是否可以背压dismiss
     */
    var dismissOnBackPressed = true
    /**
     * 设置用户是否可以触摸外部dismiss
     */
    var dismissOnTouchOutside = false
    /**
     * 设置dialog 背景是否需要蒙版
     */
    private var isBackgroundDim = true
    /**
     * 设置dialog需要是否需要执行的动画
     */
    private var animType = FragmentDialogAnimType.FADE_IN
    /**
     * 根view
     */
    var rootView: View? = null
    /**
     * DataBinding 实例
     */
    var mDataBinding: T? = null

    /**
     * activity上下文
     */
    private var mContext: Context? = null


    constructor() : super() {}

    /**
     * Values passed here live only in fields, so an instance recreated by the framework through
     * the no-argument constructor falls back to the field defaults.
     */
    constructor(dismissOnBackPressed: Boolean, dismissOnTouchOutside: Boolean) {
        this.dismissOnBackPressed = dismissOnBackPressed
        this.dismissOnTouchOutside = dismissOnTouchOutside
    }


    /**
     * 设置dialog 布局id
     * @return
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否使用DataBinding
     * @return
     */
    abstract fun isUseDataBinding(): Boolean

    /**
     * 获取当前dialog 弹出动画
     * @return
     */
    open fun getAnimType(): FragmentDialogAnimType {
        return animType
    }

    /**
     * 设置当前dialog 弹出动画
     * @param animType
     */
    open fun setAnimType(animType: FragmentDialogAnimType) {
        this.animType = animType
    }

    /**
     * 获取当前dialog 弹出动画id
     * @return
     */
    private fun getAnimId(): Int {
        // The enum value is mapped to a window animation style that onStart applies to the dialog
        // window.
        return when (getAnimType()) {
            FragmentDialogAnimType.FADE_IN -> R.style.BaseFkDialogFadeInAnim
            FragmentDialogAnimType.TOP_IN -> R.style.BaseFkDialogTopInAnim
            FragmentDialogAnimType.BOTTOM_IN -> R.style.BaseFkDialogBottomInAnim
            FragmentDialogAnimType.LEFT_IN -> R.style.BaseFkDialogLeftInAnim
            FragmentDialogAnimType.RIGHT_IN -> R.style.BaseFkDialogRightInAnim
            else -> R.style.BaseFkDialogFadeInAnim
        }
    }

    /**
     * 设置dialog 是否需要蒙版背景
     * @param backgroundDim
     */
    open fun setBackgroundDim(backgroundDim: Boolean) {
        isBackgroundDim = backgroundDim
    }

    /**
     * 获取是否需要蒙版背景
     * @return
     */
    open fun isBackgroundDim(): Boolean {
        return isBackgroundDim
    }

    /**
     * 根据是否需要蒙版返回dialog style
     * @return
     */
    private fun getThemeStyle(): Int {
        // The dim flag chooses between the two themes, so setBackgroundDim has an effect only when
        // called before onCreate passes this style to setStyle.
        return if (isBackgroundDim()) R.style.BaseFkDialogStyle else R.style.BaseFkDialogNoBackground
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = dialog
        // The outside-touch flag is copied to the dialog itself. The wrapper click listener below
        // covers touches that land inside the full-screen window.
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside)
        }
        //处理返回键事件
        getDialog()?.setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // For the back key, the hook runs first and the listener then returns true when
                // back dismissal is off, which consumes the key so the dialog stays open. Any
                // other key returns false and is handled as usual.
                if (dismissOnBackPressed) {
                    onBackPressDismissBefore()
                }
                !dismissOnBackPressed
            } else {
                false
            }
        }
        // The content comes from the same layout id either way. mDataBinding stays null when data
        // binding is not used.
        if (isUseDataBinding()) {
            mDataBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container,
                false
            )
            rootView = mDataBinding?.root
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        // The content is wrapped in a RelativeLayout that fills the window. The layout is built in
        // code, so the wrapper, not the subclass layout, is the view returned to the fragment.
        val wrapperView = RelativeLayout(context)
        val wrapperParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        wrapperView.layoutParams = wrapperParams
        wrapperView.addView(rootView, wrapperParams)
        // Any click the content does not consume reaches the wrapper and dismisses the dialog.
        // This makes touches on the dimmed area outside the content close it.
        if (dismissOnTouchOutside) {
            wrapperView.setOnClickListener { disMissDialog() }
        }
        initView()
        return wrapperView
    }

    /**
     * 返回键 dismiss dialog 之前的回调
     */
    fun onBackPressDismissBefore() {}

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * dismiss 弹窗
     */
    fun disMissDialog() {
        // State loss is allowed, so dismissing after the host has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The window layout is applied on every onStart. For example, on a screen 1080 pixels wide
        // the window is set to width 1080, height MATCH_PARENT and centered, with the animation
        // style taken from getAnimId.
        mContext = context
        if (mContext != null) {
            val displayMetrics = mContext!!.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val dialogWindow = dialog?.window ?: return
            val params = dialogWindow.attributes
            dialogWindow.setGravity(Gravity.CENTER)
            params.windowAnimations = getAnimId()
            params.width = screenWidth
            params.height = LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // The flag added here is cleared again in the show listener below.
        dialog?.window
            ?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // The fullscreen and hidden-navigation flags are applied once the dialog is visible; the
        // non-sticky immersive flag lets a user swipe bring the bars back. The window is not
        // focusable only while it is shown, so the bars stay hidden; then it takes focus again
        // for the back key and text fields.
        dialog?.setOnShowListener(DialogInterface.OnShowListener {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
            dialog.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        })
    }

    /**
     * 隐藏底部导航栏
     */
    private fun hideNativeBar() {
        try {
            // The navigation bar is hidden once. The listener then reapplies sticky immersive
            // flags on every visibility change so the bars hide again. Any exception is swallowed.
            getDialog()?.getWindow()?.getDecorView()?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            getDialog()?.getWindow()?.getDecorView()
                ?.setOnSystemUiVisibilityChangeListener { visibility ->
                    val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    getDialog()!!.getWindow()!!.getDecorView().setSystemUiVisibility(
                        uiOptions
                    )
                }
        } catch (e: Exception) {
        }
    }

}
