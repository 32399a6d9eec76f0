package com.obvavo.aidraw.view

import androidx.fragment.app.FragmentActivity

import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.DialogRepermissionBinding
import com.quaberel.base.dialog.AbstractFragmentDialog

// Touching outside closes the dialog in addition to both buttons: the base class reads this flag
// before initView, so it is passed to the constructor.
class PermissionTipsDialog : AbstractFragmentDialog<DialogRepermissionBinding>(dismissOnBackPressed = true, dismissOnTouchOutside = true) {
    companion object {
        fun show(activity: FragmentActivity?, content: String) {
            activity?.let {
                // Showing a fragment dialog on a finishing or destroyed activity throws
                // IllegalStateException, so those cases are skipped silently.
                if (!it.isFinishing && !it.isDestroyed) {
                    PermissionTipsDialog().apply {
                        setShowData(content)
                    }.show(it.supportFragmentManager, "PermissionDialog")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_repermission
    }

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // If the binding is null, no click handlers are attached.
        mDataBinding?.run {
            tvKnow.setOnClickListener {
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setShowData(content: String) {
    }
}
