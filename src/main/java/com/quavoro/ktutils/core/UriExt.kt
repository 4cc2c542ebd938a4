/*
 * Moves data between content URIs and files through the application held by KtUtilCode. It can
 * copy a URI's bytes into the app cache, expose a File as a content URI through FileProvider, and
 * test whether a URI opens for reading. The authority built here has to match the FileProvider's
 * declared authority, or getUriForFile rejects it.
 */
package com.quavoro.ktutils.core

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.quavoro.ktutils.KtUtilCode
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * URI转File
 */
@Throws(IOException::class)
fun Uri.copyToCacheFile(): File? {
    // Only the last path segment of the display name is kept, so "a/b/photo.jpg" becomes
    // "photo.jpg". Empty, "." or ".." fall back to the current millis, so the copy lands directly
    // inside the cache directory.
    val fileName = DocumentFile.fromSingleUri(KtUtilCode.application, this)?.name
        ?.let { File(it).name }
        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        ?: System.currentTimeMillis().toString()
    // External cache is preferred. Internal cache is used when external storage is unavailable.
    val cacheDir = (KtUtilCode.application.externalCacheDir ?: KtUtilCode.application.cacheDir)
    val cacheFile = File(cacheDir, fileName)
    // A null stream returns null before any file is created.
    val inputStream = KtUtilCode.application.contentResolver.openInputStream(this) ?: return null

    // FileOutputStream truncates an existing file, so two URIs with the same display name
    // overwrite the same cache copy.
    inputStream.use { input ->
        FileOutputStream(cacheFile).use { output ->
            input.copyTo(output)
        }
    }
    return cacheFile
}

/**
 * FileProvider 的 authority
 */
fun getProviderAuthority(): String = "${KtUtilCode.application.packageName}.ktutilcode.provider"

/**
 * File 转 content URI
 */
fun File.getContentUri(): Uri {
    return FileProvider.getUriForFile(KtUtilCode.application, getProviderAuthority(), this)
}

/**
 * 判断URI能否读取
 */
fun Uri.isReadable(): Boolean {
    // Readability is tested by opening a read descriptor and closing it at once. A null result, a
    // missing target or a permission denial all count as unreadable. Other exceptions propagate.
    return try {
        KtUtilCode.application.contentResolver.openAssetFileDescriptor(this, "r")?.let {
            try {
                it.close()
            } catch (_: IOException) {
            }
            true
        } ?: false
    } catch (_: FileNotFoundException) {
        false
    } catch (_: SecurityException) {
        false
    }
}
