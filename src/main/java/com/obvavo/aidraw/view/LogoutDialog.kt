/*
 * Wraps an AlertDialog inflated from the logout layout: construction builds and sizes it,
 * setOnConfirmListener stores the action, and show displays it. The cancel button dismisses; the
 * confirm button runs the stored action, does nothing if none is set, and does not dismiss, so
 * closing is left to the action or caller.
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
class LogoutDialog(context: Context) {
    private val dialog: AlertDialog
    private var confirmListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_logout, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Integer division: a 1080 px screen gives 720 px, and a 1081 px screen also gives 720.
        val dialogWidth = (screenWidth * 2) / 3
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.width = dialogWidth
        // When there is no window, nothing is applied.
        dialog.window?.attributes = lp
        view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm)!!.setOnClickListener {
            confirmListener?.invoke()
        }
    }

    fun show() {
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
