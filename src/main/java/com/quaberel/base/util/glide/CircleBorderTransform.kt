/*
 * Glide transformation that crops an image into a circle of side min(outWidth, outHeight) and
 * surrounds it with a solid ring borderWidth thick in borderColor. Equality, hashCode and the disk
 * cache key all derive from the width and color, so two instances with equal values share cached
 * results.
 */
package com.quaberel.base.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import androidx.annotation.ColorInt

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleBorderTransform : BitmapTransformation {

  private val borderWidth: Float
  private val borderColor: Int

  private val ID: String = CircleBorderTransform::class.java.name

  constructor(borderWidth: Float, @ColorInt borderColor: Int) : super() {
    this.borderWidth = borderWidth
    this.borderColor = borderColor
  }

  override fun equals(o: Any?): Boolean {
    if (o is CircleBorderTransform) {
      if (borderColor == o.borderColor && borderWidth == o.borderWidth) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    var hash = Util.hashCode(borderWidth)
    hash = Util.hashCode(borderColor, hash)
    hash = Util.hashCode(ID.hashCode(), hash)
    return hash
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID.toByteArray(Key.CHARSET))
    // Eight bytes: the width followed by the color, the color converted to a float.
    val bytes = ByteBuffer.allocate(8).putFloat(borderWidth)
      .putFloat(borderColor.toFloat()).array()
    messageDigest.update(bytes)
  }

  override fun transform(
    pool: BitmapPool,
    source: Bitmap,
    outWidth: Int,
    outHeight: Int,
  ): Bitmap {
    //相对最小边原图缩小,以适应圆边框情况,保证图片不会被边框遮挡
    val size = Math.min(outWidth, outHeight)
    val center = size.toFloat() / 2

    //计算原图需要缩小到的尺寸
    val width = source.width
    val height = source.height
    val ratioSize = size - borderWidth * 2
    // max makes the image cover the inner square, cropping the longer side: out 200x100 gives size
    // 100; with border 5 the inner side is 90, so a 400x200 source scales by max(0.225, 0.45) =
    // 0.45 to 180x90, placed at left -40, top 5.
    val scale = Math.max(ratioSize / width, ratioSize / height)
    val scaledWidth = width * scale
    val scaledHeight = height * scale
    //居中显示
    val left = (size - scaledWidth) / 2
    val top = (size - scaledHeight) / 2
    val targetBitmap = pool[size, size, Bitmap.Config.ARGB_8888]

    val canvas = Canvas(targetBitmap)
    val srcPaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
//     DITHER:图像在绘制时要进行抖动；这会使图像看起来更清楚，但需要耗费更多的CPU时间。FILTER_BITMAP：对图像进行滤波以提高其质量。
    srcPaint.color = borderColor
    val targetRectF = RectF(left, top, left + scaledWidth, top + scaledHeight)
    canvas.drawCircle(center, center, center - borderWidth, srcPaint)
    // SRC_IN keeps the bitmap only where the inner circle was painted, so everything outside that
    // circle stays transparent.
    srcPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(source, null, targetRectF, srcPaint)
    //去除可能出现的四角，抗锯齿也会处理一部分
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    borderPaint.color = borderColor
    borderPaint.style = Paint.Style.FILL
    // DST_OVER paints the full circle behind existing pixels, so only the ring between radius
    // center - borderWidth and center shows the border color.
    borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    canvas.drawCircle(center, center, center, borderPaint)

    return targetBitmap
  }
}
