/*
 * Checks whether a splash ad can be shown at once and downloads video ads ahead of time into the
 * app cache directory. A video counts as ready only when the one remembered URL matches its source
 * and its file exists.
 */
package com.quavoro.activity.start.splash

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.withIo
import java.io.File

fun isAdReady(bean: AdBean?): Boolean {
    if (bean == null) return false
    // Material that is not video needs no cached file, so it is ready at once.
    if (bean.materialType == "video") {
        val cachedUrl = AppConfig.preferences.getString(KEY_CACHED_VIDEO_URL, null)
        if (cachedUrl != bean.img) return false
        val f = getCachedVideoFile(bean)
        if (f == null || !f.exists()) return false
    }
    return true
}

fun getCachedVideoFile(bean: AdBean?): File? {
    if (bean == null) return null
    val f = getVideoFile(bean)
    return f.takeIf { it.exists() }
}

private const val KEY_CACHED_VIDEO_URL = "key_cached_video_url"

fun getVideoFile(bean: AdBean): File {
    val dir =
        File(KtUtilCode.getApplication().cacheDir, listOf("ad_video").joinToString(File.separator))
            .apply { mkdirs() }
    // Uses one file per campaign UUID under cacheDir/ad_video.
    return File(dir, bean.campaignUuid)
}

fun preloadVideo(bean: AdBean?) {
    if (bean == null) return
    val videoUrl = bean.img ?: return
    processLifecycleScope.launchCatch {
        withIo {
            val dest = getVideoFile(bean)
            CronetDownloadClient.Builder().build().download(dest, videoUrl)
        }
        // 记录已缓存的 URL，避免重复下载
        AppConfig.preferences.edit().putString(KEY_CACHED_VIDEO_URL, bean.img).apply()
    }
}
