/*
 * Supplies EmojiCompat with emoji metadata from a font file kept in app storage, and downloads
 * that file on first use. load runs on an IO executor. There, getEmojiFontFile returns the stored
 * file or downloads it, and the file is read both as a Typeface and as a stream to build the
 * MetadataRepo. Every failure reaches the callback through onFailed, and a font that throws while
 * loading is deleted.
 */
package com.quavoro.baselibrary.emoji

import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.createOrExistsFile
import com.quavoro.ktutils.core.deleteFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.io.File

class BundledMetadataLoader : EmojiCompat.MetadataRepoLoader {
    private val emojiFilePath: String
    init {
        // The external app files directory is preferred, and filesDir is used when
        // getExternalFilesDir returns null.
        val downloadDir = application.getExternalFilesDir(null) ?: application.filesDir
        emojiFilePath = "${downloadDir.absolutePath}/emoji/NotoColorEmojiCompat.ttf"
    }

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        Dispatchers.IO.asExecutor().execute {
            try {
                val file = getEmojiFontFile()
                if (file != null && file.exists() && file.length() > 0) {
                    file.inputStream().use {
                        callback.onLoaded(MetadataRepo.create(Typeface.createFromFile(file), it))
                    }
                } else {
                    callback.onFailed(Exception("BundledMetadataLoader:${file?.absolutePath}"))
                }
            } catch (e: Throwable) {
                // A font file that cannot be parsed is removed so the next load downloads it again.
                File(emojiFilePath).deleteFile()
                callback.onFailed(e)
            }
        }
    }

    private fun getEmojiFontFile(): File? {
        val file = File(emojiFilePath)
        // An existing non-empty file is returned as-is; an empty one is downloaded again.
        if (file.exists() && file.length() > 0L) return file
        // Returns null when the file cannot be created, and load then reports onFailed.
        if (!file.createOrExistsFile()) return null
        try {
            val client = CronetDownloadClient.Builder().apply { timeout = 10000L }.build()
            val url = "https://cdn.example/app/android/NotoColorEmojiCompat.ttf"
            // A download of zero bytes or fewer counts as a failure; the catch deletes the file,
            // so no empty file is left to be reused.
            if (client.download(file, url) <= 0L) throw Exception("下载文件为空")
        } catch (e: Exception) {
            file.deleteFile()
            return null
        }
        return file
    }
}
