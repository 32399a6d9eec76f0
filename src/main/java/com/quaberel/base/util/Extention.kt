/*
 * Provides app-update helpers built as extension functions. One compares the installed version
 * code with a remote one, another shows a non-cancelable update dialog, and a third opens the
 * app's store page. The dialog's positive button calls jumpToAppStore with the same channel name,
 * which decides between a chooser and a direct intent.
 */
package com.quaberel.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel

fun ViewModel.hasNewVersion(context: Context, remoteVersion: Int): Boolean {
    val localVersionCode = VersionUtils.getLocalVersionCode(context)
    // The comparison is strictly less-than, so equal versions report no update: local 12 against
    // remote 12 gives false.
    return localVersionCode < remoteVersion
}

fun Activity.jumpToAppStore(channelName: String) {
    val packageName = VersionUtils.getPackageName(this)
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Whatever installed app handles the market scheme receives this intent.
        data = Uri.parse("market://details?id=${packageName}")
    }
    // Only the yingyongbao channel wraps the intent in a chooser; any other name starts the
    // default handler directly, and a missing handler is only logged.
    when (channelName) {
        "yingyongbao" -> {
            try {
                startActivity(Intent.createChooser(intent, "选择应用商店"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        else -> {
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}

fun Activity.showUpdateDialog(channelName: String) {
    // Because the dialog is non-cancelable, back presses and outside taps leave it open, so only
    // the two buttons close it.
    AlertDialog.Builder(this).setTitle("发现新版本")
        .setMessage("检测到应用有更新，建议立即升级以获得更好体验！")
        .setPositiveButton("去更新") { _, _ -> jumpToAppStore(channelName) }
        .setNegativeButton("稍后再说") { dialog, _ -> dialog.dismiss() }
        .setCancelable(false).show()
}
