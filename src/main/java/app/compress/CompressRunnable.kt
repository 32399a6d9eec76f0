/*
 * Runs an image compression request on the calling thread and answers through handler.reply. The
 * mode picks one of two positional layouts for handler.e.arguments. Both paths resolve a format
 * through FormatRegister, may read the EXIF rotation, and swap the target dimensions for quarter
 * turns. They then pass the source path and an output stream to that format's handleFile. An
 * exception from handleFile is caught, its stack trace printed only when
 * ImageCompressPlugin.showLog is set, and answered with a null reply.
 */
package app.compress

import android.content.Context
import com.fluttercandies.flutter_image_compress.ImageCompressPlugin
import com.fluttercandies.flutter_image_compress.core.CompressFileHandler
import com.fluttercandies.flutter_image_compress.exif.Exif
import com.fluttercandies.flutter_image_compress.format.FormatRegister
import com.fluttercandies.flutter_image_compress.logger.log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Runs a compress request of [handler]: mode 0 replies with the compressed bytes,
 * any other mode writes the result to the target path and replies with that path.
 */
class CompressRunnable(
    val handler: CompressFileHandler,
    val context: Context,
    val mode: Int
) : Runnable {
    /**
     * The when has only two branches, 0 and everything else, so any nonzero mode, negative ones
     * included, takes the file-output path.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Layout for mode 0: 0 path, 1 target width, 2 target height, 3 min width, 4 min
                // height, 5 rotate flag, 6 format, 7 keepExif, 8 quality, 9 inSampleSize; each
                // cast throws if that element has another type.
                val args = (handler.e.arguments as List<Any>)
                val path = args[0] as String
                val format = args[6] as Int
                val minWidth = args[3] as Int
                val minHeight = args[4] as Int
                var targetWidth = args[1] as Int
                var targetHeight = args[2] as Int
                val rotate = args[5] as Boolean
                val quality = args[8] as Int
                val inSampleSize = args[9] as Int
                val keepExif = args[7] as Boolean
                // An unknown format gets a null reply before any file is read.
                val compressFormat = FormatRegister.findFormat(format)
                if (compressFormat == null) {
                    log("No support format.")
                    handler.reply(null)
                    return
                }
                // With rotate set, the whole source file is read into memory to get the EXIF
                // rotation; otherwise the angle is 0 and no swap happens.
                val autoCorrectionAngle = if (rotate) {
                    val file = File(path)
                    val bytes = file.readBytes()
                    Exif.getRotationDegrees(bytes)
                } else {
                    0
                }
                // For quarter turns the target box is transposed, e.g. 1920x1080 with an angle of
                // 90 becomes 1080x1920; 0 and 180 keep it as given.
                if (autoCorrectionAngle == 90 || autoCorrectionAngle == 270) {
                    val temp = targetWidth
                    targetWidth = targetHeight
                    targetHeight = temp
                }
                // The compressed bytes collect in memory and are copied out by toByteArray only
                // after handleFile returns.
                val stream = ByteArrayOutputStream()
                try {
                    compressFormat.handleFile(
                        context,
                        path,
                        stream,
                        targetWidth,
                        targetHeight,
                        minWidth,
                        minHeight + autoCorrectionAngle,
                        keepExif,
                        quality,
                        inSampleSize
                    )
                    handler.reply(stream.toByteArray())
                } catch (e: Exception) {
                    if (ImageCompressPlugin.showLog) {
                        e.printStackTrace()
                    }
                    // A failure inside handleFile yields a null reply instead of partial bytes.
                    handler.reply(null)
                } finally {
                    stream.close()
                }
            }

            else -> {
                // Layout for other modes inserts the output path at index 4 and shifts the later
                // fields: 5 min height, 6 rotate, 7 format, 8 keepExif, 9 quality, 10
                // inSampleSize.
                val args = (handler.e.arguments as List<Any>)
                val path = args[0] as String
                val format = args[7] as Int
                val minWidth = args[3] as Int
                val minHeight = args[5] as Int
                var targetWidth = args[1] as Int
                var targetHeight = args[2] as Int
                val outPath = args[4] as String
                val rotate = args[6] as Boolean
                val autoCorrectionAngle = if (rotate) {
                    val file = File(path)
                    // Here Exif reads from the File itself, and this runs before the format check,
                    // so an unsupported format still costs an EXIF read.
                    val angle = Exif.getRotationDegrees(file)
                    angle
                } else {
                    0
                }
                val quality = args[9] as Int
                val inSampleSize = args[10] as Int
                val keepExif = args[8] as Boolean
                val compressFormat = FormatRegister.findFormat(format)
                if (compressFormat == null) {
                    log("No support format.")
                    handler.reply(null)
                    return
                }
                if (autoCorrectionAngle == 90 || autoCorrectionAngle == 270) {
                    val temp = targetHeight
                    targetHeight = targetWidth
                    targetWidth = temp
                }
                // Nullable so finally closes it only if FileOutputStream was created; if opening
                // outPath fails, the catch replies null with nothing to close.
                var stream: OutputStream? = null
                try {
                    stream = FileOutputStream(File(outPath))
                    compressFormat.handleFile(
                        context,
                        path,
                        stream,
                        targetWidth,
                        targetHeight,
                        minWidth,
                        minHeight + autoCorrectionAngle,
                        keepExif,
                        quality,
                        inSampleSize
                    )
                    // Replies with the same path the caller passed, after handleFile has written
                    // to it.
                    handler.reply(outPath)
                } catch (e: Exception) {
                    if (ImageCompressPlugin.showLog) {
                        e.printStackTrace()
                    }
                    handler.reply(null)
                } finally {
                    stream?.close()
                }
            }
        }
    }
}
