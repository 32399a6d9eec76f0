/*
 * Shows one picture, whose URL arrives in the img_url extra, and saves it on request. The view
 * model's loadPic LiveData is the trigger: its observer resets it and calls savePicture.
 * savePicture runs downloadAndSave on the IO dispatcher inside the view model's viewModelExpScope
 * and then shows a toast for success or failure. downloadAndSave fetches the bitmap with Glide,
 * stamps the text watermark and writes a PNG into MediaStore.
 */
package com.obvavo.aidraw.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.Glide
import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.ActivityImagePreViewBinding
import com.obvavo.aidraw.utils.WatermarkUtils
import com.obvavo.aidraw.utils.toast
import com.obvavo.aidraw.viewmodel.ImagePreviewViewModel
import com.obvavo.aidraw.viewmodel.viewModelExpScope
import com.quaberel.base.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The generated picture, watermarked; download saves it to the device's pictures.
 */
class ImagePreviewActivity : BaseActivity<ActivityImagePreViewBinding, ImagePreviewViewModel>() {

    override fun getLayoutID(): Int = R.layout.activity_image_pre_view

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        mDataBinding.toolBarLayout.title.text = getString(R.string.image_preview_title)
        mDataBinding.toolBarLayout.back.setOnClickListener { finish() }
        // A missing extra becomes an empty string, which downloadAndSave treats as blank and
        // rejects without fetching.
        mViewModel.imgUrl.set(intent.getStringExtra(EXTRA_IMG_URL) ?: "")
        mViewModel.loadPic.observe(this) {
            if (it) {
                // Reset before saving so that the same true value, redelivered to a new observer,
                // does not start a second save.
                mViewModel.loadPic.value = false
                savePicture(mViewModel.imgUrl.get() ?: "")
            }
        }
    }

    private fun savePicture(url: String) {
        mViewModel.viewModelExpScope.launch {
            val saved = withContext(Dispatchers.IO) { downloadAndSave(url) }
            toast(if (saved) "已保存到相册" else "保存失败")
        }
    }

    /**
     * Runs off the main thread: Glide's submit().get() blocks until the picture is loaded.
     */
    private fun downloadAndSave(url: String): Boolean {
        if (url.isBlank()) return false
        return try {
            val bitmap = Glide.with(applicationContext).asBitmap().load(url).submit().get()
            // Saved as shown: with the "AI生成" watermark.
            val picture = WatermarkUtils.addTextWatermark(bitmap, "AI生成")
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "aidraw_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // RELATIVE_PATH exists only from Android Q, so older versions set just the name
                // and type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            // A null row from insert counts as a failed save.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // The result is compress's own success flag, and a null stream gives false. PNG
            // ignores the quality value of 100.
            contentResolver.openOutputStream(uri)?.use {
                picture.compress(Bitmap.CompressFormat.PNG, 100, it)
            } ?: false
        } catch (e: Exception) {
            // Load, watermark and write errors all end here as a failed save.
            e.printStackTrace()
            false
        }
    }

    companion object {
        const val EXTRA_IMG_URL = "img_url"
    }
}
