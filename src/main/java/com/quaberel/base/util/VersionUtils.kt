package com.quaberel.base.util

import android.content.Context
import android.content.pm.PackageManager

object VersionUtils {
    /**
     * The installed app's version code, or 0 without a context or package info.
     */
    @Suppress("DEPRECATION")
    fun getLocalVersionCode(context: Context?): Int {
        if (context == null) return 0
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun getPackageName(context: Context): String = context.packageName
}
