/*
 * An image toggle that shows a selected or unselected picture for a two-state choice. A click
 * calls toggle, which goes through setChecked. setChecked acts only on a real change: it swaps the
 * image, reapplies any stored tint and then tells the listener.
 */
package com.quaberel.base.view

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quaberel.base.R

/**
 * 二选的逻辑，开关效果
 */
class SelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Kept so the tint can be applied again after every image swap; null means no tint.
     */
    private var colorFilterValue: ColorFilter? = null

    private var isChecked: Boolean = false
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        setImageResource(R.mipmap.check_unselect)
        setOnClickListener { toggle() }
        isClickable = true
    }

    private fun updateColorFilter() {
        // mutate gives this view its own drawable state, so tinting it does not tint other users
        // of the same resource.
        colorFilterValue?.apply { drawable?.mutate()?.colorFilter = this }
    }

    private fun updateImage() {
        // Loading a new resource replaces the drawable and drops the earlier tint, so the tint is
        // set again right after.
        setImageResource(if (isChecked) R.mipmap.check_selected else R.mipmap.check_unselect)
        updateColorFilter()
    }

    fun toggle() {
        setChecked(!isChecked)
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    fun setChecked(checked: Boolean) {
        // Repeated calls with the same value do nothing and do not fire the listener.
        if (isChecked != checked) {
            isChecked = checked
            updateImage()
            onCheckedChangeListener?.invoke(checked)
        }
    }

    fun setCheckColorFilter(
        color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    ) {
        this.colorFilterValue = PorterDuffColorFilter(color, mode)
        updateColorFilter()
    }

    fun clearCheckColorFilter() {
        this.colorFilterValue = null
        clearColorFilter()
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }
}
