package com.quaberel.base.util

import android.content.Context

object CommonUtil {
    /**
     * dp to px, rounded to nearest: 10dp at density 2.75 gives 28px.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
