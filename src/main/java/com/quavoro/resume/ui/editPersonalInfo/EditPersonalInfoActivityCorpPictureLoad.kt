/*
 * Compresses the image behind the uri at quality 80 on the IO dispatcher, keeps the uri's own path
 * as the avatar file, marks the avatar changed and previews the compressed copy.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.net.Uri
import com.quavoro.ktutils.jpeg.compressToFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditPersonalInfoActivity.loadCompressedAvatar(uri: Uri) {
    tempFile = withContext(Dispatchers.IO) { uri.compressToFile(80) }
    try {
        avatarFile = uri.path?.let { File(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    avatarChanged = true
    loadAvatar(tempFile)
}
