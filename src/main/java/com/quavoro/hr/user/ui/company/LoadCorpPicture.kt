/*
 * Compresses an image picked as the company logo off the main thread, stores the result as
 * avatarFile, then shows it with Coil and re-checks the submit button.
 */
package com.quavoro.hr.user.ui.company

import android.net.Uri
import android.view.View
import coil3.load
import com.quavoro.ktutils.jpeg.compressToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun CreateCompanyActivity.loadCorpPicture(uri: Uri) {
    avatarFile = withContext(Dispatchers.IO) {
        uri.compressToFile(90)
    }
    // Runs on the caller's dispatcher after compression; a failure here is only printed.
    try {
        pickedFile = uri.path?.let { File(it) }
        viewBinding.logoImage.visibility = View.GONE
        viewBinding.avatarImage.setBackgroundColor(0)
        viewBinding.avatarImage.load(avatarFile)
        updateSubmitState()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
