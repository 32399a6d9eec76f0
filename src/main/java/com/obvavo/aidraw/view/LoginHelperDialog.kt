/*
 * Non-cancelable dialog anchored to the bottom of the screen that shows login help text, reports
 * agree or disagree through two callbacks and closes itself after either. The callbacks are read
 * when a button is tapped, so they can be set any time before that; the companion show sets both
 * and shows a new instance on each call.
 */
package com.obvavo.aidraw.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity

import androidx.databinding.DataBindingUtil

import com.obvavo.aidraw.databinding.DialogLoginHelperBinding
import com.quaberel.base.R

class LoginHelperDialog(context: Context) : Dialog(
    context,
    R.style.dialog
) {
    private var binding: DialogLoginHelperBinding? = null

    var btnSureListener: () -> Unit = {}
    var btnCancelListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches it.
        binding = DataBindingUtil.inflate<DialogLoginHelperBinding>(
            layoutInflater,
            com.obvavo.aidraw.R.layout.dialog_login_helper,
            null,
            false
        )
        val content = binding?.root
        setContentView(content!!)
        binding?.run {
            tvContent.text = context.getString(
                com.obvavo.aidraw.R.string.login_helper,
                context.getString(com.obvavo.aidraw.R.string.app_name)
            )
            // Needed for link spans in the formatted text to respond to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvDisagree.setOnClickListener {
                // The callback runs before the dialog closes.
                btnCancelListener()
                dismiss()
            }
            tvAgree.setOnClickListener {
                btnSureListener()
                dismiss()
            }
        }

        setCancelable(false)

    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val params = attributes
            // Applied on each start, after the window exists, to pin the dialog to the bottom.
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    companion object {
        fun show(
            context: Context,
            btnSureListener: () -> Unit,
            btnCancelListener: () -> Unit,
        ) {
            LoginHelperDialog(context).run {
                this.btnSureListener = btnSureListener
                this.btnCancelListener = btnCancelListener
                show()
            }
        }
    }

}
