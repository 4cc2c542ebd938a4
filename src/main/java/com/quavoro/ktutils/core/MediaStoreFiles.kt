/*
 * Saves files through Android's MediaStore on API 29 and up, and uses plain File paths under the
 * external Documents directory on older versions. Each stream saver picks a collection URI,
 * external when storage is mounted and internal otherwise, then hands off to writeToMediaStore.
 * That helper inserts a pending row, copies the bytes through a file descriptor, then either
 * clears the pending flag or deletes the row on IOException. insertFileUri only inserts a pending
 * row, so the caller writes the content itself and then calls setPending(uri, false). All resolver
 * access goes through KtUtilCode.application.
 */
package com.quavoro.ktutils.core

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.quavoro.ktutils.KtUtilCode

/**
 * 兼容不同版本的保存
 */
object MediaStoreFiles {

    /**
     * Swallows IOException from close so that cleanup in a finally block cannot replace the
     * method's result; a null receiver does nothing.
     */
    private fun Closeable?.closeQuietly() {
        try {
            this?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun InputStream.writeToMediaStore(
        displayName: String,
        mimeType: String,
        contentUri: Uri,
        relativePath: String
    ): Uri? {
        //将要保存的文件插入到 MediaStore 的公共集合中
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so a now of
            // 1700000000123 ms gives DATE_ADDED 1700000000 and DATE_TAKEN 1700000000123.
            val now = System.currentTimeMillis()
            put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
            put(MediaStore.MediaColumns.DATE_TAKEN, now)
            //  写入完成前标记为待处理
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = KtUtilCode.application.contentResolver

        // A null insert means no row was created, so there is nothing to delete.
        val uri = resolver.insert(contentUri, values) ?: return null

        var out: OutputStream? = null
        try {
            val pfd = resolver.openFileDescriptor(uri, "w") ?: return null
            // The auto-close stream closes the descriptor when out is closed, so only out has to
            // be closed below.
            out = ParcelFileDescriptor.AutoCloseOutputStream(pfd)
            copyTo(out)
            out.flush()
            // Clearing the values makes the update change only IS_PENDING, instead of sending the
            // name, type and path again.
            values.clear()
            //  当准备好的时候就更新一下数据库状态
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        } catch (e: IOException) {
            // Removing the row on a failed copy keeps a half-written pending entry from staying in
            // the collection.
            resolver.delete(uri, null, null)
            return null
        } finally {
            // Closes the receiver InputStream, so the caller's stream is consumed and closed
            // whether the save succeeds or fails.
            closeQuietly()
            out.closeQuietly()
        }
        return uri
    }

    /**
     * 返回的是该系统唯一标识的uri
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insertFileUri(displayName: String, mimeType: String, relativePath: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            val now = System.currentTimeMillis()
            put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
            put(MediaStore.MediaColumns.DATE_TAKEN, now)
            //  写入完成前标记为待处理
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Uses the generic Files collection, so any MIME type can be inserted, on the volume
        // chosen by the mount state.
        val contentUri =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Files.getContentUri(MediaStore.VOLUME_INTERNAL)
            }

        val resolver = KtUtilCode.application.contentResolver
        return resolver.insert(contentUri, values)
    }

    /**
     * @param[subFolder] 例如：Jobs
     */
    fun getDocumentFile(
        displayName: String,
        suffix: String,
        subFolder: String? = null
    ): File {
        // Builds <external storage>/Documents/samplecompany plus an optional subfolder; for
        // example, "report", "pdf" and "Jobs" give .../Documents/samplecompany/Jobs/report.pdf.
        var targetPath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "samplecompany"
        // A null or empty subFolder leaves the file directly in the samplecompany folder.
        if (!subFolder.isNullOrEmpty()) {
            targetPath += (File.separator + subFolder)
        }
        return makeFileInDir(targetPath, displayName + "." + suffix)
    }

    /**
     * @param[subFolder] 例如：Jobs
     */
    fun getPdfFile(
        displayName: String,
        subFolder: String? = null
    ): File = getDocumentFile(displayName, "pdf", subFolder)

    /**
     * @param[subFolder] 例如：Jobs
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getPdfUri(
        displayName: String,
        subFolder: String? = null
    ): Uri? = getDocumentUri(displayName,"application/pdf", subFolder)

    /**
     * @param[subFolder] 例如：Jobs
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getDocumentUri(
        displayName: String, mimeType: String,
        subFolder: String? = null
    ): Uri? {
        // RELATIVE_PATH ends with a separator; for example, subFolder "Jobs" gives
        // "Documents/samplecompany/Jobs/".
        val relativePath = if (subFolder.isNullOrEmpty()) {
            Environment.DIRECTORY_DOCUMENTS + File.separator + "samplecompany" + File.separator
        } else {
            Environment.DIRECTORY_DOCUMENTS + File.separator + "samplecompany" + File.separator + subFolder + File.separator
        }
        return insertFileUri(displayName,mimeType,relativePath)
    }

    /**
     * Creates any missing parent directories but not the file itself; the returned File may not
     * exist yet.
     */
    fun makeFileInDir(path: String, fileName: String): File {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        FileUtils.scanFile(file)
        return file
    }

    /**
     * Chooses the MediaStore path on API 29 and up and the File path on older versions, so callers
     * get a Uri either way.
     */
    fun getPdfUriCompat(
        displayName: String,
        subFolder: String? = null
    ): Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getPdfUri(displayName, subFolder)
    } else {
        getPdfFile(displayName, subFolder).getContentUri()
    }

    /**
     * Passes straight to ContentResolver.delete; with no selection, the rows matched by the uri
     * itself are removed.
     */
    fun deleteFiles(uri: Uri, where: String? = null, selectionArgs: Array<String>? = null) {
        KtUtilCode.application.contentResolver.delete(
            uri, where, selectionArgs
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun InputStream.saveToDownloads(displayName: String, mimeType: String, relativePath: String): Uri? {
        // Downloads collection; the mount check picks the volume the same way as the other savers.
        val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Downloads.INTERNAL_CONTENT_URI
        }
        return writeToMediaStore(displayName, mimeType,contentUri, relativePath)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun InputStream.saveToFiles(displayName: String, mimeType: String, relativePath: String): Uri? {
        // Files collection, for content that fits none of the typed collections.
        val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_INTERNAL)
        }
        return writeToMediaStore(displayName, mimeType,contentUri, relativePath)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun InputStream.saveToImages(displayName: String, mimeType: String, relativePath: String): Uri? {
        // Images collection, so mimeType should be an image type.
        val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        return writeToMediaStore(displayName, mimeType,contentUri, relativePath)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun InputStream.saveToVideos(displayName: String, mimeType: String, relativePath: String): Uri? {
        // Videos collection, so mimeType should be a video type.
        val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.INTERNAL_CONTENT_URI
        }
        return writeToMediaStore(displayName, mimeType,contentUri, relativePath)
    }

    /**
     * Setting pending to false publishes an entry created by insertFileUri after its content is
     * written; setting it to true hides the entry again while it is being rewritten.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun setPending(uri: Uri, pending: Boolean) {
        val values = ContentValues().apply {
            if (pending) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
        }
        KtUtilCode.application.contentResolver.update(
            uri, values, null, null
        )
    }
}
