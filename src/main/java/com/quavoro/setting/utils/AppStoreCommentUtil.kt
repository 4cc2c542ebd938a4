/*
 * Sends the user to a place to rate this app in an app store. The ROM name picks the route.
 * OPPO-brand devices use a store deep link, and vivo devices use their own store's details page.
 * Those routes are used only when getVersionCode reports a new enough store. Each failure, and
 * every other ROM, ends in jumpToMarketChooser, which shows a toast if even the chooser cannot
 * start.
 */
package com.quavoro.setting.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import com.quavoro.baselibrary.utils.RomUtils
import com.quavoro.ktutils.core.showToast

object AppStoreCommentUtil {
    /**
     * Returns -1 both when the package is missing and when the lookup throws, so callers can
     * compare the result against a minimum version without a separate installed check.
     */
    fun getVersionCode(context: Context, packageName: String): Long {
        try {
            val pm: PackageManager = context.packageManager
            // API 33 added the PackageInfoFlags overload; older releases only take the int flags
            // form.
            val info: PackageInfo? = if (Build.VERSION.SDK_INT >= 33) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                pm.getPackageInfo(packageName, 0)
            }
            // For example, an installed store with version code 84100 returns 84100, while a null
            // info gives -1.
            return info?.let { PackageInfoCompat.getLongVersionCode(it) } ?: -1
        } catch (e: java.lang.Exception) {
            // Package not installed or not readable
        }
        return -1
    }

    /**
     * Tries the ROM's own store first and falls back to the generic chooser whenever that store is
     * missing, too old or fails to start.
     */
    fun jumpToComment(context: Context) {
        if (RomUtils.OPPO_BRANDS[0].equals(RomUtils.getRomInfo().name, ignoreCase = true)) {
            try {
                val uri = Uri.parse("oaps://mk/developer/comment?pkg=" + context.packageName)
                // A missing store yields -1, which is below 84000, so control moves on to the next
                // package check.
                if (getVersionCode(context, "com.heytap.market") >= 84000) {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        setPackage("com.heytap.market")
                    }
                    context.startActivity(intent)
                } else if (getVersionCode(context, "com.oppo.market") >= 84000) {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setAction(Intent.ACTION_VIEW)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        setPackage("com.oppo.market")
                        setData(uri)
                    }
                    context.startActivity(intent)
                } else {
                    jumpToMarketChooser(context)
                }
            } catch (e: java.lang.Exception) {
                jumpToMarketChooser(context)
            }
        } else if ("vivo".equals(RomUtils.getRomInfo().name, ignoreCase = true)) {
            val version = getVersionCode(context, "com.bbk.appstore")
            // For example, store version 5010 or a missing store (-1) both go straight to the
            // chooser.
            if (version >= 5020) {
                try {
                    val uri = Uri.parse("market://details?id=" + context.packageName + "&th_name=need_comment")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.bbk.appstore")
                    }
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    jumpToMarketChooser(context)
                }
            } else {
                jumpToMarketChooser(context)
            }
        } else {
            jumpToMarketChooser(context)
        }
    }

    // Lets the user pick any installed app store
    fun jumpToMarketChooser(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=" + context.packageName + "&th_name=need_comment")
            val intent = Intent(Intent.ACTION_VIEW, uri).also {
                // NEW_TASK lets this start from a non-Activity context.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(Intent.createChooser(intent, "请选择应用商店"))
        } catch (e: java.lang.Exception) {
            // Reached when even the chooser cannot be started.
            context.showToast("跳转应用商店失败，请手动前往评论")
        }
    }
}
