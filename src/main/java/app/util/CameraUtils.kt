/*
 * Holds small stateless helpers: string concatenation in fixed orders, building CameraX
 * SurfaceCombination lists, failing a CallbackToFutureAdapter completer, and restoring a Canvas
 * save count. No method keeps state between calls. The combination and builder helpers change the
 * objects passed in.
 */
package app.util

import android.graphics.Canvas
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceConfig.ConfigSize
import androidx.camera.core.impl.SurfaceConfig.ConfigType
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.io.File

/**
 * Shared helpers for string building, CameraX surface combinations and canvas restoring.
 */
@Suppress("unused")
object CameraUtils {

    /**
     * Fails [completer] with an [CameraControl.OperationCanceledException] carrying [message].
     */
    fun failWithCancellation(message: String, completer: CallbackToFutureAdapter.Completer<*>) {
        completer.setException(CameraControl.OperationCanceledException(message))
    }

    /**
     * Appends b, c and d in that order; a null String argument is appended as the text "null".
     */
    fun appendThreeStrings(a: StringBuilder, b: String?, c: String?, d: String?) {
        a.append(b); a.append(c); a.append(d)
    }

    /**
     * String? concatenation through plus turns a null operand into "null", so joinTwo(null, "x")
     * gives "nullx".
     */
    fun joinTwo(a: String?, b: String?): String = a + b
    fun joinThree(a: String?, b: String?, c: String?): String = a + b + c
    /**
     * Maps raw into a new range: with raw 5, min 1, range 2 and offset 3 it returns (5 - 1) * 2 +
     * 3 = 11.
     */
    fun scaleAndOffset(raw: Float, min: Float, range: Float, offset: Float): Float = (raw - min) * range + offset

    /**
     * Adds the new config to cmb but appends next, not cmb, to all, then returns a fresh empty
     * combination for the caller to keep filling.
     */
    fun addConfigAndCombination(type: ConfigType, size: ConfigSize, cmb: SurfaceCombination, all: ArrayList<SurfaceCombination>, next: SurfaceCombination): SurfaceCombination {
        cmb.addSurfaceConfig(SurfaceConfig.create(type, size))
        all.add(next)
        return SurfaceCombination()
    }

    /**
     * Stores the finished cmb in all and returns an empty combination, so the caller can go
     * straight on to building the next one.
     */
    fun addCombinationAndNew(all: ArrayList<SurfaceCombination>, cmb: SurfaceCombination): SurfaceCombination {
        all.add(cmb)
        return SurfaceCombination()
    }

    /**
     * The prefix b comes first, then a, so joinIntString(7, "id") gives "id7".
     */
    fun joinIntString(a: Int, b: String): String = StringBuilder(b).append(a).toString()
    /**
     * Order is prefix, a, mid, b, tail; e.g. (2, "w", 3, "x", "") yields "w2x3".
     */
    fun joinMixedFive(a: Int, prefix: String, b: Int, mid: String?, tail: String?): String = StringBuilder(prefix).append(a).append(mid).append(b).append(tail).toString()
    fun joinIntTwoStrings(a: Int, prefix: String, tail: String?): String = StringBuilder(prefix).append(a).append(tail).toString()
    fun joinObjectString(a: Any?, prefix: String): String = StringBuilder(prefix).append(a).toString()
    fun joinFileString(a: String, f: File?): String = StringBuilder(a).append(f).toString()
    fun appendString(a: String, b: String?): String = StringBuilder(a).append(b).toString()
    fun joinStringThree(a: String, b: String?, c: String?): String = StringBuilder(a).append(b).append(c).toString()
    fun joinStringFour(a: String, b: String?, c: String?, d: String?): String = StringBuilder(a).append(b).append(c).append(d).toString()
    /**
     * These append helpers change the passed builder and return its whole text, including whatever
     * it held before.
     */
    fun appendIntChar(a: StringBuilder, b: Int, c: Char): String { a.append(b); a.append(c); return a.toString() }
    fun appendLongString(a: StringBuilder, b: Long, c: String?): String { a.append(b); a.append(c); return a.toString() }
    fun appendObjectString(a: StringBuilder, b: Any?, c: String?): String { a.append(b); a.append(c); return a.toString() }
    fun appendStringChar(a: StringBuilder, b: String?, c: Char): String { a.append(b); a.append(c); return a.toString() }
    /**
     * The Int c is appended before b, reversing the parameter order: an empty builder with b "px"
     * and c 4 yields "4px".
     */
    fun appendIntThenString(a: StringBuilder, b: String?, c: Int): String { a.append(c); a.append(b); return a.toString() }
    fun appendTwoStrings(a: StringBuilder, b: String?, c: String?): String { a.append(b); a.append(c); return a.toString() }
    /**
     * The builder variants return the StringBuilder itself so more appends can follow; their
     * content order matches the corresponding join functions.
     */
    fun builderFromMixedFive(a: Int, prefix: String, b: Int, mid: String?, tail: String?): StringBuilder = StringBuilder(prefix).append(a).append(mid).append(b).append(tail)
    fun builderFromIntStrings(a: Int, prefix: String, tail: String?): StringBuilder = StringBuilder(prefix).append(a).append(tail)
    fun builderFromLongStrings(a: Long, prefix: String, tail: String?): StringBuilder = StringBuilder(prefix).append(a).append(tail)
    fun newBuilderWith(a: String?): StringBuilder = StringBuilder().append(a)
    fun newBuilderWithTwo(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
    fun builderFromThreeStrings(prefix: String, a: String?, b: String?): StringBuilder = StringBuilder(prefix).append(a).append(b)
    fun builderFromFiveStrings(prefix: String, a: String?, b: String?, c: String?, d: String?): StringBuilder = StringBuilder(prefix).append(a).append(b).append(c).append(d)
    /**
     * Only count is used; the canvas drops every save made above that level.
     */
    fun restoreCanvasCount(ignored1: Int, canvas: Canvas, count: Int, ignored2: Int) { canvas.restoreToCount(count) }

    // Adds two SurfaceConfigs at once
    fun addTwoConfigs(t1: ConfigType, s1: ConfigSize, cmb: SurfaceCombination, t2: ConfigType, s2: ConfigSize) {
        // The two configs are added in argument order, t1 and s1 first.
        cmb.addSurfaceConfig(SurfaceConfig.create(t1, s1))
        cmb.addSurfaceConfig(SurfaceConfig.create(t2, s2))
    }
}
