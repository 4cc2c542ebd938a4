/*
 * Compresses an image behind a URI into a new JPEG in the cache directory. The URI is copied to a
 * cache file, its bounds pick a sample size, and the decoded bitmap is rotated by EXIF
 * orientation. It is then written at the given quality. Every return goes through release, which
 * deletes the intermediate copy, and a failed copy, decode or compress returns null.
 */
package com.quavoro.ktutils.jpeg

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.copyToCacheFile
import com.quavoro.ktutils.core.deleteFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/** 压缩并返回 File 路径 */
fun Uri.compressToFile(quality: Int): File? {
    // Only FileNotFoundException is caught here; other IOExceptions from the copy reach the
    // caller.
    val cacheFile: File? = try {
        copyToCacheFile()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }

    // A local function so it can close over cacheFile. It deletes the copy and passes its argument
    // straight through.
    fun release(file: File?): File? {
        cacheFile?.deleteFile() // 删除缓存拷贝
        return file
    }

    cacheFile ?: return release(null)

    // 1. 读取图片尺寸，避免直接加载到内存
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory is
    // allocated.
    BitmapFactory.decodeFile(cacheFile.absolutePath, options)

    // 2. 计算缩放比例,避免OOM
    val outWidth = options.outWidth
    // Both sides must fit a bound to get that scale. For example, 3000x1500 gives 2, 7000x5000
    // gives 4, and any side above 8000 gives 8. The decoder may round 3 down to a power of two.
    val scale = when {
        outWidth <= 2000 && options.outHeight <= 2000 -> 1
        outWidth <= 4000 && options.outHeight <= 4000 -> 2
        outWidth <= 6000 && options.outHeight <= 6000 -> 3
        outWidth <= 8000 && options.outHeight <= 8000 -> 4
        else -> 8
    }

    // 3. 实际解码
    options.inSampleSize = scale
    // Cleared so the second decode returns pixels instead of only bounds.
    options.inJustDecodeBounds = false

    // 获取外部缓存目录
    val cacheDir = KtUtilCode.application.externalCacheDir ?: KtUtilCode.application.cacheDir
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }
    // 生成压缩文件路径
    val compressedFile = File(cacheDir, "temp_compress${System.currentTimeMillis()}.jpg")

    // 4. 压缩图片
    BitmapFactory.decodeFile(cacheFile.absolutePath, options)?.let { bitmap ->
        // 获取EXIF信息处理旋转问题
        val exif = ExifInterface(cacheFile.absolutePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // 根据旋转角度调整Bitmap
        val rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)
            else -> bitmap
        }

        var compressOutput: FileOutputStream? = null
        try {
            // 压缩并写入文件
            compressOutput = FileOutputStream(compressedFile)
            val success = rotatedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                compressOutput
            )
            // When compress returns false, control falls through to finally and then to the null
            // return.
            if (success) {
                compressOutput.flush()
                return release(compressedFile)
            }
        } catch (e: Exception) {
        } finally {
            // Errors while closing are ignored. A return already chosen inside try still stands.
            try {
                compressOutput?.close()
            } catch (e: Exception) {
            }
            // 释放内存
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
    return release(null)
}


/**
 * Makes a filtered, rotated copy through a rotation matrix and recycles the source, so callers
 * must not use the passed bitmap afterwards. At 90 or 270 degrees the result's width and height
 * swap.
 */
private fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
    }
    val rotatedBitmap = Bitmap.createBitmap(
        source,
        0,
        0,
        source.width,
        source.height,
        matrix,
        true
    )
    source.recycle()
    return rotatedBitmap
}
