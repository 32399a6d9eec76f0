/*
 * Collects device, hardware, network and display attributes on demand by querying Android system
 * services, sysfs files, shell commands or Build fields. Most getters catch failures and fall back
 * to a fixed value, an empty string or null. Two fields hold shared state: mInch caches the screen
 * diagonal once it has been computed, and ua caches the User-Agent. init() calls getUserAgent() so
 * that the WebView-derived string is built before later callers need it. Private helpers
 * capitalize names, round numbers and map operator codes for the public getters, and getMac
 * delegates to the wlan0 interface scan.
 */
package com.quaberel.base.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

import kotlin.math.sqrt

object DeviceParamsUtils {

    /**
     * Cached diagonal in inches; 0.0 means not yet computed, so a failed computation leaves it at
     * 0.0 and the next getScreenInch call retries.
     */
    private var mInch = 0.0
    /**
     * Cached User-Agent, where empty means not yet resolved; being public and mutable, any
     * non-empty value written here is what getUserAgent returns.
     */
    var ua = ""

    // 首字母大写函数
    private fun capitalize(str: String?): String {
        // Null and empty both yield an empty string, so callers that concatenate the result never
        // get null.
        if (str == null || str.isEmpty()) {
            return ""
        }
        val first = str[0]
        // Only the first character changes, e.g. samsung becomes Samsung; a non-letter first
        // character passes through unchanged, because uppercaseChar leaves it as it is.
        if (Character.isUpperCase(first)) {
            return str
        } else {
            val uppercaseFirst = first.uppercaseChar()
            return uppercaseFirst + str.substring(1)
        }
    }

    private fun formatDouble(number: Double, scale: Int): Double {
        // The BigDecimal constructor takes the double's exact binary value before HALF_UP
        // rounding, so at scale 1 6.443 becomes 6.4 and 6.46 becomes 6.5.
        val bigDecimal = BigDecimal(number)
        val rounded = bigDecimal.setScale(scale, RoundingMode.HALF_UP)
        return rounded.toDouble()
    }

    // 格式化存储空间信息
    private fun formatSize(size: Long): String {
        var resultSize = size
        val unit: String? = when {
            resultSize >= 1024 -> {
                resultSize /= 1024
                when {
                    resultSize >= 1024 -> {
                        resultSize /= 1024
                        "MB"
                    }

                    else -> "KB"
                }
            }

            else -> null
        }

        val builder = StringBuilder(resultSize.toString())
        var commaIndex = builder.length - 3
        while (commaIndex > 0) {
            builder.insert(commaIndex, ',')
            commaIndex -= 3
        }

        if (unit != null) builder.append(unit)
        return builder.toString()
    }

    // 从硬件获取MAC地址
    private fun getMacFromHardware(): String {
        try {
            // Only the interface named wlan0 (case-insensitive) is examined, and the first match
            // returns; a null enumeration makes Collections.list throw into the catch.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in interfaces) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue

                // A wlan0 without a hardware address returns an empty string rather than the
                // fallback address below.
                val macBytes = nif.hardwareAddress ?: return ""

                val macBuilder = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; a negative Byte
                    // prints its unsigned form, e.g. -1 gives FF.
                    macBuilder.append(String.format("%02X:", b))
                }

                // Removes the trailing colon; the guard stops an empty address from deleting at
                // index -1.
                if (macBuilder.isNotEmpty()) {
                    macBuilder.deleteCharAt(macBuilder.length - 1)
                }

                return macBuilder.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Reached when no wlan0 interface exists or the enumeration throws.
        return "02:00:00:00:00:00"
    }

    // 获取运营商名称
    private fun getOperatorName(operatorCode: String): String {
        // Exact string match on the MCC+MNC code; any other code, including an empty one, maps to
        // Unknown.
        return when (operatorCode) {
            "46000", "46002", "46007" -> "中国移动"
            "46001", "46006" -> "中国联通"
            "46003", "46005" -> "中国电信"
            else -> "Unknown"
        }
    }

    // 获取Android ID
    fun getAndroidId(context: Context): String? {
        return Settings.System.getString(context.contentResolver, "android_id")
    }

    // 获取CPU频率
    fun getCpuFrequency(): String {
        try {
            // Reads only the first line of cpu0's current scaling frequency, and use closes the
            // reader even when reading throws; other cores are not read.
            val frequency = BufferedReader(FileReader(File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"))).use { it.readLine() }
            if (frequency != null) {
                return frequency.trim { it <= ' ' }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // Returned when the file is missing, unreadable or empty; exceptions that are not
        // IOException, such as SecurityException, propagate.
        return "0.0"
    }

    // 获取设备名称
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive: manufacturer samsung with model SM-G991B gives
        // Samsung SM-G991B, while a model that already starts with the manufacturer is only
        // capitalized.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    // 获取外部存储空间信息
    fun getExternalStorageInfo(): String? {
        val state = Environment.getExternalStorageState()
        if (state == Environment.MEDIA_MOUNTED) {
            val dir = Environment.getExternalStorageDirectory()
            val statFs = StatFs(dir.path)
            statFs.blockSizeLong
            statFs.availableBlocksLong
            statFs.blockCountLong
            return "10000L"
        }
        return ""
    }

    // 获取华为移动服务版本
    fun getHMSCore(context: Context): String? {
        return try {
            // An absent package throws NameNotFoundException, which the catch turns into an empty
            // string; the result is the integer versionCode as text.
            val packageInfo = context.packageManager.getPackageInfo("com.huawei.hwid", PackageManager.GET_CONFIGURATIONS)
            packageInfo.versionCode.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    // 获取IMEI
    @SuppressLint("MissingPermission")
    fun getIMEI(context: Context): String? {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The method is looked up by reflection at runtime. A missing method, a denied
            // permission or a null result (which fails the cast to String) all end in the catch
            // and yield an empty string.
            val method = telephonyManager.javaClass.getMethod("getImei")
            method.invoke(telephonyManager) as String
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    // 获取语言设置
    fun getLanguage(): String? {
        val locales = Resources.getSystem().configuration.locales
        // Takes the language code of the first system locale, e.g. zh, not the app's own
        // configuration.
        return locales[0].language
    }

    // 获取MIUI版本
    fun getMIUIVersion(): String? {
        var version: String? = ""
        try {
            // Runs getprop in a child process and returns its first output line, or null at end of
            // stream; on IOException the initial empty string is kept.
            val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            version = reader.readLine()
            reader.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return version
    }

    // 获取MAC地址
    fun getMac(context: Context?): String? {
        // The result is wlan0's address, an empty string or the fixed fallback, exactly as the
        // interface scan returns it.
        return getMacFromHardware()
    }

    // 获取MAC地址
    fun getMacAddress(): String? {
        try {
            // Reads the address file through a shell cat and returns the first line trimmed; an
            // IOException or no output gives null.
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val inputStreamReader = InputStreamReader(process.inputStream)
            val lineNumberReader = LineNumberReader(inputStreamReader)
            try {
                var str: String? = ""
                // The loop ends only by returning the first non-null line or when readLine reaches
                // end of stream.
                while (str != null) {
                    str = lineNumberReader.readLine()
                    if (str != null) {
                        return str.trim { it <= ' ' }
                    }
                }
            } finally {
                // Runs on both the return path and the exception path, so the reader is closed and
                // the child process destroyed either way.
                lineNumberReader.close()
                process.destroy()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    // 获取默认MAC地址
    fun getMacDefault(context: Context?): String? {
        // A null context gives an empty string, while missing connection info gives null, so
        // callers must handle both forms of "no value".
        if (context == null) {
            return ""
        }
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var wifiInfo: WifiInfo? = null
        try {
            wifiInfo = wifiManager.connectionInfo
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (wifiInfo == null) {
            return null
        }

        var mac = wifiInfo.macAddress
        // TextUtils.isEmpty guards the uppercase call against a null or empty address.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.uppercase(Locale.ROOT)
        }
        return mac
    }

    // 获取内存信息
    fun getMemoryInfo(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return "10000L"
    }

    // 获取CPU核心数
    fun getNumberOfCores(): Int {
        return Runtime.getRuntime().availableProcessors()
    }

    // 获取屏幕像素密度
    fun getPixelsPerInch(context: Context): Int {
        // If the display is null, getMetrics is skipped and densityDpi keeps the zero of a freshly
        // built DisplayMetrics.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display?.getMetrics(displayMetrics)
        return displayMetrics.densityDpi
    }

    // 获取屏幕高度（dp）
    fun getScreenHeightInDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Divides pixels by the density factor and rounds to the nearest integer: 2340 px at
        // density 3.0 gives 780 dp.
        return Math.round(displayMetrics.heightPixels / displayMetrics.density)
    }

    // 获取屏幕英寸数
    fun getScreenInch(context: Context): Double {
        // Computed once; later calls return the cache and ignore whatever context they pass.
        if (mInch == 0.0) {
            try {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                defaultDisplay?.getMetrics(displayMetrics)
                val point = Point()
                defaultDisplay?.getRealSize(point)
                val widthPx = point.x
                val heightPx = point.y
                // Each axis in inches, using its own dpi: 1080/400 = 2.7 and 2340/400 = 5.85 give
                // a diagonal of about 6.44, stored as 6.4. A null display makes 0/0 = NaN,
                // BigDecimal rejects it, and mInch stays 0.0.
                val x = widthPx / displayMetrics.xdpi
                val y = heightPx / displayMetrics.ydpi

                var inch = sqrt((x * x + y * y).toDouble())
                inch = formatDouble(inch, 1)

                mInch = inch
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return mInch
    }

    // 获取屏幕宽度（dp）
    fun getScreenWidthInDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Same rounding as the height version, applied to widthPixels.
        return Math.round(displayMetrics.widthPixels / displayMetrics.density)
    }

    // 获取SIM卡1信息
    fun getSim1Info(context: Context): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator code may be empty, giving Unknown-; otherwise the result reads like
        // 中国联通-46001.
        val simOperator = telephonyManager.simOperator
        return getOperatorName(simOperator) + "-" + simOperator
    }

    // 获取SIM卡2信息
    @SuppressLint("MissingPermission")
    fun getSim2Info(context: Context?): String? {
        val subscriptionManager = SubscriptionManager.from(context)
        val activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList()
        // A null list or fewer than two active subscriptions means there is no second entry to
        // report.
        if (activeSubscriptionInfoList == null || activeSubscriptionInfoList.size < 2) {
            return "Unknown"
        } else {
            // Unlike getSim1Info, the suffix here is the card's ICCID, not the operator code.
            val info = activeSubscriptionInfoList[1]
            val iccId = info.iccId
            // The operator code is MCC + two-digit MNC, such as 46001.
            return getOperatorName(String.format("%03d%02d", info.mcc, info.mnc)) + "-" + iccId
        }
    }

    // 获取时区
    fun getTimeZone(): String? {
        return TimeZone.getDefault().id
    }

    // 获取User-Agent
    fun getUserAgent(): String {
        // A cached non-empty value wins, so a WebView is built at most once while that value
        // persists.
        if (ua.isNotEmpty()) return ua
        // Without an application context a fixed string is cached, and it is kept even after the
        // context becomes available.
        if (ContextHolder.application == null) {
            ua = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Mobile Safari/537.36"
            return ua
        }
        ContextHolder.application?.let {
            // A WebView must be constructed on the main thread; its settings report the platform's
            // default User-Agent.
            ua = WebView(it).settings.userAgentString
        }
        return ua
    }

    // 初始化，预先获取User-Agent
    fun init() {
        // Call this early so later getUserAgent calls return the cached value without building a
        // WebView.
        getUserAgent()
    }

    // 判断是否为小米设备
    fun isXiaomiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A case-insensitive manufacturer match or a model starting with uppercase MI counts; the
        // model check is case-sensitive.
        return manufacturer.equals("Xiaomi", ignoreCase = true) || model.startsWith("MI")
    }
}
