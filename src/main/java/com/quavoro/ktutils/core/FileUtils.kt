package com.quavoro.ktutils.core

import android.media.MediaScannerConnection
import com.quavoro.ktutils.KtUtilCode
import java.io.File

object FileUtils {

    /**
     * Makes sure [file] is a new empty file: an existing one is deleted first when [deleteOld] is
     * true (otherwise it is kept and counts as success), and missing parent directories are made.
     */
    @JvmStatic
    fun createOrDeleteFile(file: File, deleteOld: Boolean): Boolean {
        if (file.exists()) {
            if (!deleteOld) return file.isFile
            if (!file.deleteFile()) return false
        }
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Asks the media scanner to add [file] to the media store, so galleries list it. */
    @JvmStatic
    fun scanFile(file: File) {
        MediaScannerConnection.scanFile(
            KtUtilCode.getApplication(), arrayOf(file.absolutePath), null, null
        )
    }
}
