/*
 * Glide transformation that rounds each corner of a bitmap with its own radius, stored in pixels
 * in top-left, top-right, bottom-right, bottom-left order. Radii are given in dp through the
 * constructor or the setters and converted with the density of ContextHolder.application, which
 * must be non-null. Equality and cache keys derive from the radii, so set them before passing the
 * transformation to a request.
 */
package com.quaberel.base.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import com.quaberel.base.util.ContextHolder

import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundCornersTransform() : BitmapTransformation() {

  constructor(
    tl: Float,
    tr: Float,
    br: Float,
    bl: Float,
  ) : this() {
    // The primary constructor's initializers run before this body, so these radii replace the zero
    // defaults rather than being overwritten by them.
    radius = floatArrayOf(dpToPx(tl), dpToPx(tr), dpToPx(br), dpToPx(bl))
  }

  private val ID: String = RoundCornersTransform::class.java.name
  private var radius: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)


  fun setRadius(radiusDp: Float) {
    this.setRadius(radiusDp, radiusDp, radiusDp, radiusDp)
  }

  fun setTopRadius(topLeftDp: Float, topRightDp: Float) {
    this.setRadius(topLeftDp, topRightDp, 0f, 0f)
  }

  fun setBottomRadius(bottomRightDp: Float, bottomLeftDp: Float) {
    this.setRadius(0f, 0f, bottomRightDp, bottomLeftDp)
  }

  /**
   *
   * @param tl Float dp
   * @param tr Float
   * @param br Float
   * @param bl Float
   */
  fun setRadius(tl: Float, tr: Float, br: Float, bl: Float) {
    radius = floatArrayOf(dpToPx(tl), dpToPx(tr), dpToPx(br), dpToPx(bl))
  }

  private fun dpToPx(dpValue: Float): Float {
    val scale: Float = ContextHolder.application!!.resources.displayMetrics.density
    // Adds 0.5 but keeps the float: 10dp at density 3 gives 30.5px.
    return dpValue * scale + 0.5f
  }

  override fun equals(obj: Any?): Boolean {
    if (obj is RoundCornersTransform) {
      return radius.contentEquals(obj.radius)
    }
    return false
  }

  override fun hashCode(): Int {
    return Util.hashCode(ID.hashCode(), radius.contentHashCode())
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID.toByteArray(Key.CHARSET))

    // Only the 4-byte content hash of the radii goes into the key, after the class name.
    val bytes = ByteBuffer.allocate(4)
      .putInt(radius.contentHashCode())
      .array()
    messageDigest.update(bytes)
  }

  override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int,
  ): Bitmap {
    // Output keeps the source's size; outWidth and outHeight are not used.
    val result: Bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint()
    paint.setShader(BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
    paint.isAntiAlias = true

    // Each quarter of the canvas is clipped in turn and the whole rounded rect drawn through the
    // shader with that corner's radius, so only its own corner shows; a 100x80 bitmap clips the
    // top-left to (0, 0, 50, 40). A radius of 0 leaves that corner square.
    val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

    // 分别为四个角绘制
    for (tl in 0..0) {
      val radiusTL = radius[tl]
      canvas.save()
      canvas.clipRect(0,
        0, canvas.width / 2,
        canvas.height / 2)
      canvas.drawRoundRect(rect, radiusTL, radiusTL, paint)
      canvas.restore()
    }
    for (tr in 1..1) {
      val radiusTR = radius[tr]
      canvas.save()
      canvas.clipRect(canvas.width / 2,
        0, canvas.width,
        canvas.height / 2)
      canvas.drawRoundRect(rect, radiusTR, radiusTR, paint)
      canvas.restore()
    }
    for (br in 2..2) {
      val radiusBR = radius[br]
      canvas.save()
      canvas.clipRect(canvas.width / 2,
        canvas.height / 2, canvas.width,
        canvas.height)
      canvas.drawRoundRect(rect, radiusBR, radiusBR, paint)
      canvas.restore()
    }
    for (bl in 3..3) {
      val radiusBL = radius[bl]
      canvas.save()
      canvas.clipRect(0,
        canvas.height / 2, canvas.width / 2,
        canvas.height)
      canvas.drawRoundRect(rect, radiusBL, radiusBL, paint)
      canvas.restore()
    }

    return result
  }
}
