/*
 * Writes Bitmaps out as image files. saveToFile compresses into a given File. saveToGallery picks
 * a path by API level: before Q it uses saveToFile plus a media-scan broadcast into DCIM/acmeapp,
 * and from Q on it creates a pending MediaStore row under DCIM/<package name>, fills it through
 * the resolver and then publishes it. saveImageBytes decodes raw bytes and hands the Bitmap to
 * saveToGallery, which recycles it afterwards.
 */
package com.quavoro.ktutils.core

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.quavoro.ktutils.KtUtilCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun Bitmap.saveToFile(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100,
    recycle: Boolean = false
): Boolean {
    // Empty or recycled bitmaps cannot be compressed, so they fail fast before any file is
    // touched.
    if (width == 0 || height == 0)
        return false
    if (isRecycled)
        return false
    // The file is prepared through FileUtils.createOrDeleteFile before writing; if that returns
    // false, nothing is written.
    if (!FileUtils.createOrDeleteFile(file, true)) {
        return false
    }
    var os: OutputStream? = null
    var result = false
    try {
        os = FileOutputStream(file)
        result = this.compress(format, quality, os)
        // Recycling happens only after compress has read the pixels, and only when the caller
        // asked for it.
        if (recycle && !isRecycled) {
            this.recycle()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            os?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // True only when compress succeeded; an IOException is printed and leaves this false.
    return result
}

fun Bitmap.saveToGallery(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    recycle: Boolean
): Uri? {
    val ext = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name
    // The name is the current time in milliseconds plus a fixed suffix, e.g. JPEG gives
    // <millis>_100.JPG and PNG gives <millis>_100.PNG.
    val outFileName = System.currentTimeMillis().toString() + "_100." + ext
    val context = KtUtilCode.application
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // save to dcim/acmeapp dir
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val outFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "acmeapp/" + outFileName
        )
        if (!this.saveToFile(
                outFile, format, 100, recycle
            )
        ) return null
        if (outFile.exists()) {
            //通知图库更新
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.parse("file://" + outFile.absolutePath)
            context.sendBroadcast(intent)
        }
        return outFile.getContentUri()
    } else { //  save to dcim/[package name] dir by q, do not need permissions
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, outFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        }
        val volumeRoot =
            if (Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
                // 外部存储设备
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                // 内部存储设备
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }

        // 注意兼容性
        val outputRelativePath =
            Environment.DIRECTORY_DCIM + File.separator + context.packageName
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, outputRelativePath)
        // IS_PENDING 1 keeps the row hidden from other apps until the bytes are written and the
        // flag is reset below.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val resolver = context.contentResolver

        // 插入对应文件名的占位，后续直接更新内容
        val contentUri = resolver.insert(volumeRoot, contentValues) ?: return null

        // 插入以后更新图片数据内容
        var os: OutputStream? = null
        try {
            os = resolver.openOutputStream(contentUri)
                ?: throw IOException("openOutputStream error, OutputStream is null")
            if (!this.compress(format, 100, os)) throw IOException("compress error")
            if (recycle && !isRecycled) {
                this.recycle()
            }
            // The values are cleared first so the update changes only the pending flag instead of
            // sending the name, type and path again.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0) // 写入完成设置成功
            resolver.update(contentUri, contentValues, null, null)
            return contentUri
        } catch (e: Exception) {
            try {
                // Removing the placeholder row on any failure leaves no empty pending entry
                // behind; errors from the delete itself are ignored, and the method falls through
                // to return null.
                resolver.delete(contentUri, null, null)
            } catch (ignore: Exception) {
            }
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return null
}

/**
 * format 图片编码，默认使用jpeg
 */
fun saveImageBytes(bytes: ByteArray, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Uri? {
    // 保存图片到相册
    val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    // recycle is true because the decoded Bitmap belongs to this call and is not needed once it
    // has been written.
    return bitmap.saveToGallery(
        format = format,
        recycle = true
    )
}
