/*
 * A title bar that inflates its layout into itself and passes each setter straight to one view in
 * that layout: the back icon, the title text or the next text. The binding is public, so callers
 * can also reach those views directly. Click setters wrap the given lambda, and a later call
 * replaces the earlier listener.
 */
package com.quaberel.base.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quaberel.base.databinding.TitleLayoutNormalBinding

/**
 * description: 通用的title bar
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout becomes a child of this FrameLayout as soon
     * as it is built.
     */
    val binding: TitleLayoutNormalBinding =
        TitleLayoutNormalBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackIcon(@DrawableRes resId: Int) {
        binding.ivBack.setImageResource(resId)
    }

    fun clearBackIconColorFilter() {
        binding.ivBack.clearColorFilter()
    }

    /**
     * color filter
     * @param color
     * @param mode
     */
    fun setBackIconColorFilter(
        @ColorInt color: Int,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    ) {
        // Sets the filter on the ImageView itself, and clearBackIconColorFilter removes it again.
        binding.ivBack.colorFilter = PorterDuffColorFilter(color, mode)
    }

    /**
     * 基础通用的标题
     */
    fun setTitleText(title: String) {
        binding.tvTitle.text = title
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        binding.ivBack.setOnClickListener { listener.invoke() }
    }

    fun setNextText(text: String) {
        binding.next.text = text
    }

    fun setOnNextClickListener(listener: () -> Unit) {
        binding.next.setOnClickListener { listener.invoke() }
    }

    fun setTitleSize(sizeSp: Float) {
        // The size is read as scaled pixels, so it follows the user's font scale setting.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setNextSize(sizeSp: Float) {
        binding.next.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setNextColor(@ColorInt color: Int) {
        binding.next.setTextColor(color)
    }

}
