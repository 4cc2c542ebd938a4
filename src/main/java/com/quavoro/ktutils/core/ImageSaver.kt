/*
 * Saves bitmaps and raw byte arrays as images in the device's shared DCIM storage and returns a
 * Uri for the result. Below API 29 the public entry points require write-storage permission, write
 * a plain file under DCIM/quavoro and broadcast a media-scanner request for it. From API 29 they
 * insert a pending MediaStore row under DCIM/<packageName>, stream the data into it, then clear
 * the pending flag to publish it. Caught exceptions are printed and turned into a false or null
 * result instead of being rethrown.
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
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import com.quavoro.ktutils.KtUtilCode

/**
 * Holds no state; every call rereads the SDK level and storage state and goes through the shared
 * KtUtilCode.application.
 */
object ImageSaver {

    /**
     * A null bitmap or one with a zero width or height counts as empty, so a 0x100 bitmap returns
     * true.
     */
    private fun isBitmapEmpty(
        bitmap: Bitmap?
    ): Boolean {
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
            return true
        }
        return false
    }

    /**
     * Only the pre-29 branches call this; the MediaStore branches never check any permission.
     */
    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            KtUtilCode.application,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false before opening a stream when the bitmap is empty or already recycled, or when
     * FileUtils.createOrDeleteFile fails for the target file.
     */
    fun Bitmap.saveBitmapToFile(
        file: File,
        format: Bitmap.CompressFormat?,
        quality: Int,
        recycle: Boolean
    ): Boolean {
        if (isBitmapEmpty(this)) return false
        if (this.isRecycled) return false
        if (!FileUtils.createOrDeleteFile(file, true)) {
            return false
        }
        var os: OutputStream? = null
        var ret = false
        try {
            os = FileOutputStream(file)
            // Recycling happens right after compress whether or not it succeeded, so with recycle
            // true the caller must not draw the bitmap again.
            ret = this.compress(format, quality, os)
            if (recycle && !this.isRecycled) {
                this.recycle()
            }
            return ret
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The finally block runs even after the return inside try; a failing close is only
            // printed and does not change the result.
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * Writes the bytes unchanged without decoding or validating them, so an empty array yields an
     * empty file and true.
     */
    fun ByteArray.saveBytesToFile(
        file: File
    ): Boolean {
        if (!FileUtils.createOrDeleteFile(file, true)) {
            return false
        }
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            ByteArrayInputStream(this).copyTo(os)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * An undecodable array makes decodeByteArray return null, and the safe call then returns null
     * without touching storage. Otherwise the image is re-encoded in the given format, and the
     * temporary bitmap is recycled by default.
     */
    fun ByteArray.saveByteArrayAsImage(
        format: Bitmap.CompressFormat,
        quality: Int = 100,
        recycle: Boolean = true
    ): Uri? {
        return BitmapFactory.decodeByteArray(this, 0, this.size)?.saveBitmap(format, quality, recycle)
    }

    fun Bitmap.saveBitmap(
        format: Bitmap.CompressFormat,
        quality: Int = 100,
        recycle: Boolean = true
    ): Uri? {
        // JPEG maps to the extension JPG and other formats use their enum name, so PNG at quality
        // 90 gives "<millis>_90.PNG".
        val formatStr =
            if (Bitmap.CompressFormat.JPEG == format) "JPG"
            else format.name
        val fileName = System.currentTimeMillis().toString()+"_"+quality+"."+formatStr
        if (Build.VERSION.SDK_INT < 29) {
            // Before Android 10: write into the public DCIM folder and ask the media scanner to index it
            if (!hasStoragePermission()) return null
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val file = File(path, "quavoro/$fileName")
            if (!this.saveBitmapToFile(file, format, quality, recycle)) return null
            // The scanner is asked to index the file only when it exists on disk.
            if (file.exists()) {
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = Uri.parse("file://" + file.absolutePath)
                KtUtilCode.application.sendBroadcast(scanIntent)
            }
            return file.getContentUri()
        } else {
            // Android 10+: insert a pending MediaStore entry, write it, then publish it
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // Every format stores the same wildcard MIME type; only the display name's extension
            // tells the formats apart.
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            // Uses the external image collection only when storage reports MEDIA_MOUNTED and falls
            // back to the internal one otherwise.
            val imageCollection =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
            // Files land under DCIM/<packageName> here, while the pre-29 path uses DCIM/quavoro.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + KtUtilCode.application.packageName)
            // The row stays pending while the bytes are written; it is published at the update
            // after compression.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            // A null Uri from insert skips writing and returns null.
            val imageUri = KtUtilCode.application.contentResolver.insert(imageCollection, values)
            if (imageUri != null) {
                var outputStream: OutputStream? = null
                try {
                    // If openOutputStream yields null, compress throws on the null stream, and the
                    // inner catch turns that into a null result.
                    outputStream = KtUtilCode.application.contentResolver.openOutputStream(imageUri)
                    try {
                        val saved = this.compress(format, quality, outputStream)
                        if (recycle && !this.isRecycled) {
                            this.recycle()
                        }
                        // A false compress result returns null before the row is published, and
                        // the finally block still closes the stream.
                        if (!saved) return null
                        // Clearing the values first means the update changes only IS_PENDING and
                        // leaves the name, type and path untouched.
                        values.clear()
                        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                        KtUtilCode.application.contentResolver.update(imageUri, values, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The returned Uri points at the MediaStore row, not at a file path.
                return imageUri
            }
            return null
        }
    }

    /**
     * Stores the bytes as they are, using the suffix as the extension, for example "<millis>.png".
     * It takes the same two routes as saveBitmap but has no quality value in the name and no
     * recycling.
     */
    fun ByteArray.saveBytesWithSuffix(
        suffix: String
    ): Uri? {
        val fileName = System.currentTimeMillis().toString()+"."+suffix
        if (Build.VERSION.SDK_INT < 29) {
            if (!hasStoragePermission()) return null
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val file = File(path, "quavoro/$fileName")
            if (!this.saveBytesToFile(file)) return null
            if (file.exists()) {
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = Uri.parse("file://" + file.absolutePath)
                KtUtilCode.application.sendBroadcast(scanIntent)
            }
            return file.getContentUri()
        } else {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            val imageCollection =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + KtUtilCode.application.packageName)
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            val imageUri = KtUtilCode.application.contentResolver.insert(imageCollection, values)
            if (imageUri != null) {
                // A null stream is turned into an exception so that the catch returns null. After
                // that the stream is non-null, and the finally block closes it without a safe
                // call.
                val outputStream: OutputStream = try {
                    KtUtilCode.application.contentResolver.openOutputStream(imageUri)
                        ?: throw NullPointerException()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                try {
                    // The row is published only after the copy finishes; a failed copy or update
                    // returns null.
                    ByteArrayInputStream(this).copyTo(outputStream)
                    values.clear()
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                    KtUtilCode.application.contentResolver.update(imageUri, values, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                } finally {
                    try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return imageUri
            }
            return null
        }
    }

}
