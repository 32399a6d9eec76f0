/*
 * Wraps an AlertDialog inflated from a custom layout for confirming account deletion: the
 * constructor builds it, and callers set the confirm action and then call show. Cancel closes it,
 * while confirm only runs the action and leaves the dialog open.
 */
package com.obvavo.aidraw.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.obvavo.aidraw.R

@SuppressLint("MissingInflatedId")
class DeleteAccountDialog(context: Context) {
    private val dialog: AlertDialog
    private var confirmListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_delete_account, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        dialog = builder.create()
        // Back press and outside taps do not close it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Two thirds of the screen width, e.g. 1080 px gives 720 px.
        val dialogWidth = (screenWidth * 2) / 3
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.width = dialogWidth
        dialog.window?.attributes = lp
        // The !! throws at construction if the layout lacks this id.
        view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm)!!.setOnClickListener {
            confirmListener?.invoke()
        }
    }

    fun show() {
        // Both guards let show and dismiss be called repeatedly without effect.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
