/*
 * Data-binding adapters that turn layout attributes into view setup: a three-column style grid,
 * Glide image loading, click and focus forwarding, text, image resources, background resources and
 * visibility. loadImage checks its flags in a fixed order: blank URL, then asBackGround, then
 * isCircle, then addWaterMark, then a plain load. Both watermark paths load a bitmap, scale it to
 * a target width at the same aspect ratio, stamp a text watermark through WatermarkUtils and set
 * the result as the view's background. Since requireAll is false, attributes missing from a layout
 * arrive as null, false or 0.
 */
@file:JvmName("BindingAdapterKt")

package com.obvavo.aidraw.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.DrawStyle
import com.obvavo.aidraw.utils.CircleTransform
import com.obvavo.aidraw.utils.WatermarkUtils

/**
 * Each binding installs a fresh three-column grid and a new DrawStyleAdapter, so item taps go to
 * call.
 */
@BindingAdapter(value = ["dataList", "call"], requireAll = false)
fun RecyclerView.setData(dataList: List<DrawStyle>, call: StyleSelectCall) {
    layoutManager = GridLayoutManager(context, 3)
    adapter = DrawStyleAdapter(context, dataList, call)
}

/**
 * Only the first matching branch runs: isCircle is ignored when asBackGround is true, and
 * addWaterMark without asBackGround applies only when isCircle is false.
 */
@BindingAdapter(value = ["imgUrl", "asBackGround", "isCircle", "defaultSrc", "addWaterMark"], requireAll = false)
fun ImageView.loadImage(imgUrl: String?, asBackGround: Boolean = false, isCircle: Boolean = false, defaultSrc: Int = 0, addWaterMark: Boolean = false) {
    // Null, empty or whitespace-only URLs show defaultSrc; with defaultSrc unset (0) the image is
    // cleared.
    if (imgUrl.isNullOrBlank()) {
        setImageResource(defaultSrc)
    } else {
        if (asBackGround) {
            if (addWaterMark) {
                val targetView = this
                val displayWidth = context.resources.displayMetrics.widthPixels
                val horizontalPadding = context.resources.getDimension(R.dimen.dp_20) * 2
                // The width leaves dp_20 of padding on each side; a 1080 px screen with dp_20 at
                // 60 px gives targetWidth 960.
                val targetWidth = (displayWidth - horizontalPadding).toInt()

                Glide.with(context).asBitmap().load(imgUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(object : CustomTarget<Bitmap>() {
                        // Runs when Glide clears the request; swapping in the placeholder, which
                        // is null here because none is set, drops the view's hold on the bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            targetView.background = placeholder
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val w = resource.width
                            val h = resource.height
                            // Guards the division below against a zero width.
                            if (w <= 0) {
                                targetView.background = null
                                return
                            }
                            // 将宽度缩放到 targetWidth，并自适应等比例高度
                            val scaleRatio = targetWidth.toFloat() / w.toFloat()
                            // An 800 by 600 source scaled to 960 gives a ratio of 1.2 and a height
                            // of 720; coerceAtLeast keeps the height positive, as
                            // createScaledBitmap requires.
                            val targetHeight = (h * scaleRatio).toInt().coerceAtLeast(1)
                            // Reusing the source when it already has the target size avoids
                            // allocating a copy.
                            val scaledBitmap = if (w == targetWidth && h == targetHeight) {
                                resource
                            } else {
                                Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, true)
                            }
                            // 在缩放后的图片上添加水印
                            val waterMarkedBitmap = WatermarkUtils.addTextWatermark(scaledBitmap,"AI生成")
                            targetView.background = BitmapDrawable(targetView.resources, waterMarkedBitmap)
                        }
                    })
            } else {
                // Without a watermark, the image is center-cropped and cross-faded. setResource and
                // the cross-fade's setDrawable both route it to the background instead of the
                // image source.
                Glide.with(context).load(imgUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(object : ImageViewTarget<Drawable>(this) {
                        override fun setResource(resource: Drawable?) {
                            background = resource
                        }

                        // Returning the background lets the cross-fade start from the background
                        // currently shown.
                        override fun getCurrentDrawable(): Drawable? = background

                        override fun setDrawable(drawable: Drawable?) {
                            background = drawable
                        }
                    })
            }
        } else if (isCircle) {
            // The circle crop goes to the image source and, unlike the background and watermark
            // paths, sets no disk cache strategy.
            Glide.with(context).load(imgUrl).apply(RequestOptions().transform(CircleTransform()))
                .into(this)
        } else if (addWaterMark) {
            // Same steps as the background watermark path, but the width is the full display width
            // with no padding, and the result still lands on the background rather than the image
            // source.
            val targetView = this
            val displayWidth = context.resources.displayMetrics.widthPixels
            Glide.with(context).asBitmap().load(imgUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        targetView.background = placeholder
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val w = resource.width
                        val h = resource.height
                        if (w <= 0) {
                            targetView.background = null
                            return
                        }
                        // 将宽度缩放到屏幕宽度，并自适应等比例高度
                        val scaleRatio = displayWidth.toFloat() / w.toFloat()
                        val targetHeight = (h * scaleRatio).toInt().coerceAtLeast(1)
                        val scaledBitmap = if (w == displayWidth && h == targetHeight) {
                            resource
                        } else {
                            Bitmap.createScaledBitmap(resource, displayWidth, targetHeight, true)
                        }
                        // 在缩放后的图片上添加水印
                        val waterMarkedBitmap = WatermarkUtils.addTextWatermark(scaledBitmap,"AI生成")
                        targetView.background = BitmapDrawable(targetView.resources, waterMarkedBitmap)
                    }
                })

        } else {
            // Default load into the image source with Glide's standard options.
            Glide.with(context).load(imgUrl).into(this)
        }
    }
}

@BindingAdapter("onCommond")
fun View.onCommond(action: Action?) {
    // The listener is installed even for a null action, so the view becomes clickable but does
    // nothing.
    setOnClickListener { action?.action() }
}

@BindingAdapter("textStr")
fun TextView.setTextStr(textStr: String) {
    text = textStr
}

@BindingAdapter("resId")
fun ImageView.setResId(resId: Int) {
    setImageResource(resId)
}
@BindingAdapter("isVisiable")
fun View.isVisiable(isVisiable: Boolean) {
    // False uses GONE, so the hidden view also gives up its layout space.
    visibility = if (isVisiable) View.VISIBLE else View.GONE
}
@BindingAdapter("bg")
fun View.backgroundRes(bg: Int) {
    setBackgroundResource(bg)
}

@BindingAdapter("focusListener")
fun EditText.focusListener(listener: FocusListener?) {
    // Only the focus state is forwarded; with a null listener, focus changes are ignored.
    setOnFocusChangeListener { _, hasFocus -> listener?.focusChanged(hasFocus) }
}
