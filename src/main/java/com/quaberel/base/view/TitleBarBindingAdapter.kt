package com.quaberel.base.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object TitleBarBindingAdapter {
    /**
     * 返回图标资源
     * @param imageView ImageView
     * @param resId 图片资源，为 0 时不设置
     */
    @JvmStatic
    @BindingAdapter("imageSrc")
    fun setImageResource(imageView: ImageView, resId: Int) {
        // Zero means no resource, so the image already in the layout is kept.
        if (resId != 0) {
            imageView.setImageResource(resId)
        }
    }
}
