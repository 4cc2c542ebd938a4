/*
 * Places files under Documents/acmeapp on shared storage in two ways: createLocalFile builds a
 * plain java.io.File path and creates it, while the methods for Q and later go through MediaStore.
 * insertMediaFile makes a MediaStore entry pending, the caller writes to the returned Uri, and
 * then calls finishPendingMedia to publish it or deleteMediaFile to drop it.
 */
package com.quavoro.ktutils.core

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.quavoro.ktutils.KtUtilCode
import java.io.File

object FileScopedStorage {
    /**
     *
     * @param subDir 相对于"/acmeapp/"目录，不包含文件，可空
     * @param extension 不含 '.'
     *
     * e.g.
     * ```
     * [root(mounted)]/Documents/acmeapp/[subdir]/[displayName].[extension]
     * ```
     */
    fun createLocalFile(displayName: String, extension: String, subDir: String): File {
        val separator = File.separator
        var rootDir = android.os.Environment.getExternalStorageDirectory().absolutePath +
                separator + android.os.Environment.DIRECTORY_DOCUMENTS +
                separator + "acmeapp"
        // An empty subDir keeps the file directly in acmeapp; e.g. displayName "log", extension
        // "txt" and subDir "a" give <external root>/Documents/acmeapp/a/log.txt.
        if (subDir.isNotEmpty()) {
            rootDir += "$separator$subDir"
        }
        val fileName = "$displayName.$extension"
        val dir = File(rootDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName).apply {
            createOrExistsFile()
        }
    }

    /**
     * ```
     * [root(mounted)]/Documents/acmeapp/[subdir]/[displayName]
     * ```
     */
    /**
     *
     * @param subDir 不包含文件夹 e.g. cheat
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insertMediaFile(displayName: String, mimeType: String, subDir: String): Uri? {
        val values = ContentValues()
        // RELATIVE_PATH ends with a separator in both branches, so subDir "cheat" yields
        // Documents/acmeapp/cheat/.
        val relativePath = if (subDir.isEmpty()) {
            "${android.os.Environment.DIRECTORY_DOCUMENTS}${File.separator}acmeapp${File.separator}"
        } else {
            "${android.os.Environment.DIRECTORY_DOCUMENTS}${File.separator}acmeapp${File.separator}$subDir${File.separator}"
        }
        values.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            val dateMills = System.currentTimeMillis()
            // DATE_ADDED is stored in seconds while DATE_TAKEN keeps milliseconds, which is why
            // only the first is divided by 1000.
            put(MediaStore.MediaColumns.DATE_ADDED, dateMills / 1000)
            put(MediaStore.MediaColumns.DATE_TAKEN, dateMills)
            // 写入过程中，设置成Pending状态防止其他应用读取该文件，写完之后，应该及时设置为0
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri =
            if (Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
                // 外部存储设备
                MediaStore.Files.getContentUri("external")
            } else {
                // 内部存储设备
                MediaStore.Files.getContentUri("internal")
            }

        // Returns null when the resolver refuses the insert; a non-null Uri stays pending until
        // finishPendingMedia is called on it.
        return KtUtilCode.application.contentResolver.insert(uri, values)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun deleteMediaFile(uri: Uri) {
        val contentResolver = KtUtilCode.application.contentResolver
        contentResolver.delete(uri, null, null)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun finishPendingMedia(uri: Uri) {
        val values = ContentValues()
        // Only the pending flag is sent, so the other columns written at insert time are left as
        // they are.
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        KtUtilCode.application.contentResolver.update(uri, values, null, null)
    }
}
