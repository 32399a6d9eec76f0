/*
 * Returns a copy of a bitmap with one line of text drawn at its bottom-right corner; the dp sizes
 * for text and margin pass through dpToPx first.
 */
package com.obvavo.aidraw.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue

object WatermarkUtils {
    /**
     * 在Bitmap上添加文本水印
     * @param src 原始Bitmap
     * @param text 水印文本
     * @param textSizeDp 文本大小（dp）
     * @param textColor 文本颜色
     * @param marginDp 距右下角的边距（dp）
     * @return 添加水印后的新Bitmap
     */
    fun addTextWatermark(
        src: Bitmap,
        text: String,
        textSizeDp: Float = 8f,
        textColor: Int = Color.argb(180, 255, 255, 255),
        marginDp: Float = 8f
    ): Bitmap {
        // If src.config is null, the copy falls back to ARGB_8888.
        val result = Bitmap.createBitmap(src.width, src.height, src.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(src, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.textSize = dpToPx(textSizeDp)
        paint.textAlign = Paint.Align.LEFT
        paint.setShadowLayer(2f, 2f, 2f, Color.BLACK)
        val textWidth = paint.measureText(text)
        val margin = dpToPx(marginDp)
        // x is where the text starts and y is its baseline: on a 1080 px wide bitmap with a 24 px
        // margin and 120 px of text, x = 936; text wider than the bitmap gives a negative x and is
        // clipped on the left.
        val x = src.width - margin - textWidth
        val y = src.height - margin
        canvas.drawText(text, x, y, paint)
        return result
    }

    // dp 转 px，基于系统显示参数
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

}
