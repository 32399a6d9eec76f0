/*
 * Encodes a bitmap as lossless PNG bytes and can recycle the source bitmap afterwards.
 */
package com.jm.wxhelper.utils

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

class WxShareUtils {

    companion object {

        /**
         * @param needRecycle 是否把bmp回收
         */
        fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
            val output = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            if (needRecycle) {
                // Recycling happens after compress has written the bytes, so when needRecycle is
                // true the caller must not use bmp after this call.
                bmp.recycle()
            }
            val result = output.toByteArray()
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }
}
