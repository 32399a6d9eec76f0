/*
 * Wraps one shared MMKV instance behind typed get and set calls that fall back to a default when a
 * read fails. An init overload or initAndMigrate must run first: each calls MMKV.initialize at
 * most once per process, guarded by hasInit, and then picks the instance that every other method
 * reaches through mmkv!!. Values other than strings, primitives and byte arrays are stored as
 * Java-serialized bytes.
 */
package com.quaberel.base.util

import android.content.Context
import android.text.TextUtils

import com.tencent.mmkv.MMKV

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlin.jvm.JvmOverloads

object MMKVUtil {

  /**
   * Null until an init overload or initAndMigrate runs; each later call replaces it, so all
   * methods then use the newest instance.
   */
  private var mmkv: MMKV? = null
  private var hasInit = false
  var allowLog = false

  /**
   * 初始化
   */
  private fun init(context: Context) {
    if (hasInit) return
    MMKV.initialize(context)
    hasInit = true
  }

  @JvmOverloads
  fun init(context: Context, name: String, isCanProcess: Boolean = false) {
    init(context)
    // An empty name selects the default instance and ignores isCanProcess; otherwise the name is
    // the instance ID, opened multi-process only when isCanProcess is true.
    if (TextUtils.isEmpty(name)) {
      mmkv = MMKV.defaultMMKV()
    } else {
      mmkv = if (isCanProcess) {
        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
      } else {
        MMKV.mmkvWithID(name)
      }
    }
  }

  /**
   * SP迁移至MMKV
   */
  fun initAndMigrate(context: Context, key: String) {
    init(context)
    mmkv = MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE)
    // Copies every entry of the private preferences file walk_sp into the instance, then clears
    // that file.
    val sp = context.getSharedPreferences("walk_sp", Context.MODE_PRIVATE)
    if (sp != null) {
      mmkv!!.importFromSharedPreferences(sp)
      sp.edit().clear().apply()
    }
  }

  /**
   * Each typed getter returns its default when the stored value can't be read as that type; only
   * ClassCastException is caught, so a call before init still throws from mmkv!!.
   */
  fun getLongInformation(key: String?, defValue: Long): Long {
    try {
      return mmkv!!.decodeLong(key, defValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defValue
  }

  fun getInformation(key: String, defValue: Int): Int {
    try {
      return mmkv!!.decodeInt(key, defValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defValue
  }

  fun getInformation(key: String, defValue: Float): Float {
    try {
      return mmkv!!.decodeFloat(key, defValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defValue
  }

  fun getInformation(key: String, defaultValue: Boolean): Boolean {
    try {
      return mmkv!!.decodeBool(key, defaultValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defaultValue
  }

  fun getInformation(key: String, defValue: Double): Double {
    try {
      return mmkv!!.decodeDouble(key, defValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defValue
  }


  fun getInformation(key: String, defValue: String?): String? {
    try {
      return mmkv!!.decodeString(key, defValue)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return defValue
  }


  /**
   * Deserializes the stored bytes, or defValue when the key is absent, returning null if both are
   * null; the cast to T is unchecked, and any failure here, uninitialized mmkv included, yields
   * null.
   */
  fun <T> getInformation(key: String, defValue: ByteArray?): T? {
    try {
      return byteToObject(mmkv!!.decodeBytes(key, defValue) ?: return null) as T?
    } catch (e: Exception) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
    return null
  }

  fun clearAll() {
    try {
      mmkv!!.clearAll()
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }

  }

  fun remove(key: String?) {
    try {
      mmkv!!.removeValueForKey(key)
    } catch (e: ClassCastException) {
      if (allowLog) {
        e.printStackTrace()
      }
    }
  }

  /**
   * The when order decides the encoding: listed types use their typed encode, anything else must
   * be Serializable, and its serialization error prints even when allowLog is false.
   */
  fun setInformation(key: String, obj: Any) {
    try {
      when (obj) {
        is String -> mmkv!!.encode(key, obj)
        is Int -> mmkv!!.encode(key, obj)
        is Boolean -> mmkv!!.encode(key, obj)
        is Float -> mmkv!!.encode(key, obj)
        is Long -> mmkv!!.encode(key, obj)
        is Double -> mmkv!!.encode(key, obj)
        is ByteArray -> mmkv!!.encode(key, obj)
        else -> try {
          mmkv!!.encode(key, objectToByte(obj))
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    } catch (throwable: Throwable) {
      if (allowLog) {
        throwable.printStackTrace()
      }
    }
  }


  /**
   * 对象转数组
   *
   * @param obj
   * @return byte-array
   */
  private fun objectToByte(obj: Any): ByteArray? {
    var bytes: ByteArray? = null
    val bo = ByteArrayOutputStream()
    val oo = ObjectOutputStream(bo)
    oo.writeObject(obj)
    bytes = bo.toByteArray()
    bo.close()
    oo.close()
    return bytes
  }

  /**
   * 数组转对象
   */
  private fun byteToObject(bytes: ByteArray): Any {
    val o: Any
    val bi = ByteArrayInputStream(bytes)
    val oi = ObjectInputStream(bi)
    o = oi.readObject()
    bi.close()
    oi.close()
    return o
  }

}
