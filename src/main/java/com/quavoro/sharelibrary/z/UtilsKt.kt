/*
 * Helpers for sharing images: loadBitmap reads and decodes a bitmap from a URL, compressBitmap
 * turns one into JPEG bytes under a size limit, and saveBitmapToCache writes one as a JPEG file
 * under a share folder in the app cache. compressBitmap and saveBitmapToCache both recycle the
 * bitmap they are given, so callers must not use it afterwards. Each saved file is also added to
 * shareFiles.
 */
package com.quavoro.sharelibrary.z

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quavoro.sharelibrary.ShareAuthHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * Collects each file written by saveBitmapToCache; nothing here removes entries.
 */
val shareFiles = ArrayList<File>()

/**
 * Appends the current time in milliseconds to the receiver, or returns the time alone when the
 * receiver is null; "img" becomes "img" followed by the millisecond digits.
 */
internal fun String?.withTimestamp(): String {
    return this?.let { "$it${System.currentTimeMillis()}" } ?: "${System.currentTimeMillis()}"
}

internal fun String.normalizeUrl(): String {
    val trimmed = this.trim()
    return if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) {
        trimmed
    } else {
        "http://$trimmed"
    }
}

/**
 * Returns null when the URL is malformed, reading fails or the stream cannot be decoded; the
 * stream is closed in every case.
 */
fun loadBitmap(url: String): Bitmap? {
    var bitmap: Bitmap? = null
    var `in`: InputStream? = null
    try {
        `in` = URL(url).openStream()
        bitmap = BitmapFactory.decodeStream(`in`)
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            `in`?.close()
        } catch (e: Throwable) {
        }
    }
    return bitmap
}

internal fun saveBitmapToCache(bm: Bitmap): File {
    // Uses external cache storage and falls back to the internal cache dir when that is null.
    val storageDir = ShareAuthHelper.application.externalCacheDir
        ?: ShareAuthHelper.application.cacheDir
    val dir = File(storageDir, "/share")
    if (!dir.exists()) {
        dir.mkdir()
    }

    val fileName = "${System.currentTimeMillis()}.jpg"
    val file = File(dir, fileName)

    try {
        val fos = FileOutputStream(file)
        fos.use {
            bm.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            fos.flush()
        }
    } catch (e: Exception) {
    }

    // Recycles the bitmap after writing, whether or not the write succeeded.
    if (!bm.isRecycled) {
        bm.recycle()
    }

    shareFiles.add(file)
    return file
}

internal fun compressBitmap(bitmap: Bitmap?, maxSizeKb: Int): ByteArray? {
    bitmap ?: return null

    val baos = ByteArrayOutputStream()
    var finalBitmap: Bitmap? = null
    try {
        var compress = 85

        val width = bitmap.width
        val height = bitmap.height
        val maxDimension = 1000
        
        // Scales the longer side down to 1000 and keeps the aspect ratio with integer division:
        // 2000x1500 becomes 1000x750, and 800x1200 becomes 666x1000.
        if (width > maxDimension || height > maxDimension) {
             var newWidth = maxDimension
             var newHeight = maxDimension
             
             if (width > height) {
                 newHeight = (height * maxDimension) / width
             } else {
                 newWidth = (width * maxDimension) / height
             }
             
             finalBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
             finalBitmap.compress(Bitmap.CompressFormat.JPEG, compress, baos)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compress, baos)
        }
        
        // Use finalBitmap for compression loop if it exists, otherwise original bitmap
        var targetBitmap = finalBitmap ?: bitmap

        var bytes = baos.toByteArray()
        
        // Lowers JPEG quality in steps of 5 from 85 until the size in whole kilobytes, rounded
        // down, is within maxSizeKb; with a limit of 300, 307000 bytes counts as 299 KB and passes
        // at once.
        while (bytes.size / 1024 > maxSizeKb) {
            compress -= 5
            baos.reset()
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, compress, baos)
            bytes = baos.toByteArray()
        }
        return bytes
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        try {
            baos.close()
        } catch (e: Exception) {
        }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        if (finalBitmap != null && !finalBitmap.isRecycled) {
            finalBitmap.recycle()
        }
    }
}
