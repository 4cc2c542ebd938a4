/*
 * Saves the displayed image to the gallery inside lifecycleScope. The job is cancelled when the
 * activity is destroyed. Picking the bitmap and saving run on the IO dispatcher, and the result
 * toast shows back on the main thread.
 */
package com.quavoro.tasksystem.ui.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ImageActivity.saveImage() {
    lifecycleScope.launch {
        val success = withContext(Dispatchers.IO) {
            // A Coil-loaded image is saved from the view's BitmapDrawable. Any other drawable
            // falls back to the shared bitmap.
            when (binding.photoView.drawable) {
                is BitmapDrawable -> {
                    (binding.photoView.drawable as BitmapDrawable).bitmap
                }
                else -> {
                    // If sharedBitmap is null, saveToGallery is skipped and the result is null,
                    // which is reported as a failure.
                    ImageActivity.sharedBitmap
                }
            }?.saveToGallery(
                format = Bitmap.CompressFormat.JPEG,
                recycle = false,
            )
        }
        // Any non-null result counts as success.
        if (success != null) {
            showToast("保存成功")
        } else {
            showToast("保存失败")
        }
    }
}
