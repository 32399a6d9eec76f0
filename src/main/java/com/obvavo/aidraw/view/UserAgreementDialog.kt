/*
 * Fragment dialog that shows the user agreement with a tappable privacy-policy link and runs the
 * caller's action when the user agrees. The companion show either hands the action to an instance
 * already registered under the same tag or creates and shows a new one; initView then builds the
 * text with getRealContent and binds the buttons, and disagreeing only dismisses.
 */
package com.obvavo.aidraw.view

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.DialogUseragreeBinding
import com.obvavo.aidraw.utils.string
import com.quaberel.base.dialog.AbstractFragmentDialog

class UserAgreementDialog : AbstractFragmentDialog<DialogUseragreeBinding>() {
    companion object {
        fun show(
            activity: FragmentActivity?,
            btnSureListener: () -> Unit,
        ) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    // A dialog the system restored after recreating the activity has lost the
                    // caller's action, so it gets the action again instead of a second dialog.
                    val restored = it.supportFragmentManager.findFragmentByTag("userAgreementDialog") as UserAgreementDialog?
                    if (restored != null) {
                        // The existing instance keeps showing; only its action changes.
                        restored.btnSureListener = btnSureListener
                    } else {
                        UserAgreementDialog().apply {
                            this.btnSureListener = btnSureListener
                        }.show(it.supportFragmentManager, "userAgreementDialog")
                    }
                }
            }
        }
    }

    var btnSureListener: () -> Unit = {}
    var btmCancelListener: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_useragree
    }


    /**
     * 获取真是的文本内容
     */
    fun getRealContent(): SpannableString {
        val content = getString(R.string.useragree_content, getString(R.string.app_name))
        // The span runs from the first 《 through the first 》 inclusive, e.g. indexes 4 and 9 give
        // the range 4 to 10; if either bracket is absent, indexOf yields -1 and setSpan throws.
        val startIndex = content.indexOf("《")
        val endIndex = content.indexOf("》") + 1
        val builder = SpannableString(content)
        //设置点击
        builder.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Opens the web page route through ARouter, passing the policy URL and the privacy
                // label as the title extra.
                ARouter.getInstance().build("/user/WebMainActivity").withString(
                    "target_url", "http://site.example/policy/ai_draw.html"
                ).withString(
                    "target_title", string(R.string.privacy_label)
                ).navigation()
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Styles only the bracketed span: resource color, fake bold, no underline.
                ds.color = resources.getColor(R.color.color_FF54A6DF)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }

        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }


    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.run {
            val realContent = getRealContent()
            tvContent.text = realContent
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvDisagree.setOnClickListener {
                dismiss()
            }
            tvAgree.setOnClickListener {
                // The action runs before the dialog closes.
                btnSureListener()
                dismiss()
            }
        }
    }
}
