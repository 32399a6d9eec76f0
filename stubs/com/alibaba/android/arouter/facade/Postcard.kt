// Stand-in for ARouter's Postcard (com.alibaba:arouter-api), see launcher/ARouter.kt: a route path
// and its string extras; navigation() starts the manifest activity whose @Route path matches.
package com.alibaba.android.arouter.facade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

import java.io.DataInputStream

class Postcard(val path: String) {
    val extras = Bundle()

    fun withString(key: String?, value: String?): Postcard {
        extras.putString(key, value)
        return this
    }

    /**
     * Starts the activity of this path; the result is null, also when no activity has it.
     */
    @JvmOverloads
    fun navigation(context: Context? = null): Any? {
        val from = context ?: ARouter.context()
        // Where no manifest activity carries the path, this stub just returns null, while ARouter
        // reports the lost route to a NavigationCallback or DegradeService and shows a toast in
        // debug builds.
        val target = findActivity(from) ?: return null
        val intent = Intent(from, target).putExtras(extras)
        if (from !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
        return null
    }

    /**
     * Only activities declared in the manifest are searched, so a fragment or provider path gives
     * null here where ARouter would return an instance.
     */
    private fun findActivity(context: Context): Class<*>? {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        for (activity in info.activities ?: return null) {
            val cls = try {
                Class.forName(activity.name, false, context.classLoader)
            } catch (e: ClassNotFoundException) {
                continue
            }
            if (routePath(cls) == path) return cls
        }
        return null
    }

    /**
     * @Route is kept in the class file only (RetentionPolicy.CLASS), so reflection can't see it:
     * its path is read from the class file's RuntimeInvisibleAnnotations attribute.
     */
    private fun routePath(cls: Class<*>): String? {
        val stream = cls.classLoader?.getResourceAsStream(cls.name.replace('.', '/') + ".class") ?: return null
        DataInputStream(stream.buffered()).use { input ->
            input.readInt() // magic
            input.readInt() // minor and major version
            val count = input.readUnsignedShort()
            val utf8 = arrayOfNulls<String>(count)
            var i = 1
            while (i < count) {
                when (val tag = input.readUnsignedByte()) {
                    1 -> utf8[i] = input.readUTF()
                    3, 4, 9, 10, 11, 12, 17, 18 -> input.skipFully(4)
                    5, 6 -> { input.skipFully(8); i++ }
                    7, 8, 16, 19, 20 -> input.skipFully(2)
                    15 -> input.skipFully(3)
                    else -> throw IllegalStateException("constant pool tag $tag")
                }
                i++
            }
            input.skipFully(6) // access flags, this class, super class
            input.skipFully(2 * input.readUnsignedShort()) // interfaces
            repeat(2) { // fields, then methods
                repeat(input.readUnsignedShort()) {
                    input.skipFully(6)
                    skipAttributes(input)
                }
            }
            repeat(input.readUnsignedShort()) {
                val name = utf8[input.readUnsignedShort()]
                val length = input.readInt()
                if (name != "RuntimeInvisibleAnnotations") {
                    input.skipFully(length)
                    return@repeat
                }
                repeat(input.readUnsignedShort()) {
                    val type = utf8[input.readUnsignedShort()]
                    repeat(input.readUnsignedShort()) {
                        val element = utf8[input.readUnsignedShort()]
                        val value = readElementValue(input, utf8)
                        if (type == ROUTE && element == "path") return value
                    }
                }
            }
        }
        return null
    }

    private fun skipAttributes(input: DataInputStream) {
        repeat(input.readUnsignedShort()) {
            input.skipFully(2)
            input.skipFully(input.readInt())
        }
    }

    /** The value of a string element, null for any other kind (which is skipped). */
    private fun readElementValue(input: DataInputStream, utf8: Array<String?>): String? {
        when (input.readUnsignedByte().toChar()) {
            's' -> return utf8[input.readUnsignedShort()]
            'e' -> input.skipFully(4)
            '@' -> {
                input.skipFully(2)
                repeat(input.readUnsignedShort()) {
                    input.skipFully(2)
                    readElementValue(input, utf8)
                }
            }
            '[' -> repeat(input.readUnsignedShort()) { readElementValue(input, utf8) }
            else -> input.skipFully(2)
        }
        return null
    }

    private fun DataInputStream.skipFully(n: Int) {
        var left = n
        while (left > 0) {
            val skipped = skipBytes(left)
            if (skipped <= 0) {
                readByte()
                left--
            } else {
                left -= skipped
            }
        }
    }

    private companion object {
        const val ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
    }
}
