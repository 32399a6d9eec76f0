/*
 * Observable state for a title bar layout: a back icon, a title and a next label with defaults,
 * plus click handlers that forward to optional listeners.
 */
package com.quaberel.base.view

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.quaberel.base.R

class TitleBarViewModel {

    var onBackClickListener: (() -> Unit)? = null
    var onNextClickListener: (() -> Unit)? = null

    // 返回按钮图标
    val backIconRes = ObservableInt(R.mipmap.back_arrow)

    val titleText = ObservableField<String>().apply { set("TITLE") }

    val nextText = ObservableField<String>().apply { set("下一步") }

    /**
     * Does nothing while no listener is set.
     */
    fun onBackClick() {
        onBackClickListener?.invoke()
    }

    fun onNextClick() {
        onNextClickListener?.invoke()
    }

}
