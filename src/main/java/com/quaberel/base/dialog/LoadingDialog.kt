/*
 * A modal loading dialog whose view is built in code: a vertical LinearLayout with an
 * indeterminate ProgressBar above a message TextView, in a window sized to its content and
 * centered. The message is read once, when the views are built in onCreate.
 */
package com.quaberel.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaberel.base.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {
    private var message: String = "加载中..."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature must be requested before initView calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()

        // With both settings false, neither the back key nor an outside touch dismisses the
        // dialog. Only a call to dismiss or cancel from code closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun getDp(dp: Int): Int {
        // Converts dp to pixels, rounding to the nearest integer. For example, 16 dp at density
        // 2.75 gives 44 + 0.5 = 44.5, which truncates to 44.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun initView() {
        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER
            setPadding(getDp(48), getDp(32), getDp(48), getDp(32))
            // Set background
            background = ContextCompat.getDrawable(context, R.drawable.loading_bg)
        }

        // Setup ProgressBar
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        mainLayout.addView(progressBar)

        // Setup TextView
        val textView = TextView(context).apply {
            // The message is copied into the TextView only at creation, so setMessage has to come
            // before the dialog is first shown.
            text = message
            textSize = 14f
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = getDp(16) // Add some space between ProgressBar and TextView
            }
        }
        mainLayout.addView(textView)

        setContentView(mainLayout)

        // Wrap the window around its content and center it
        window?.let { window ->
            val params = window.attributes
            // Width and height wrap the padded layout, so the window is only as large as the
            // spinner, text and padding.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = android.view.Gravity.CENTER
            window.attributes = params
        }
    }

    /**
     * Returns this so the call can be chained, for example
     * LoadingDialog(ctx).setMessage(text).show().
     */
    fun setMessage(msg: String): LoadingDialog {
        message = msg
        return this
    }
}
