/*
 * Handles clicks on the award picture dialog. Type 0 hands the viewer a new mutable ARGB_8888 copy
 * of the dialog's bitmap through ImageActivity's shared static field, then starts ImageActivity
 * with a url extra. Any other type saves only when there is a non-zero contentType or a bitmap:
 * below Android Q it first requests storage permission, otherwise it saves at once, and then it
 * runs the save callback.
 */
package com.quavoro.tasksystem.ui.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View

/**
 * Click handling of [AwardPicDialog]: type 0 opens the picture in [ImageActivity], any other type saves it.
 */
class AwardPicClickListener(val dialog: AwardPicDialog, val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialog.bitmap?.let { ImageActivity.sharedBitmap = it.copy(Bitmap.Config.ARGB_8888, true) }

                // With contentType 0 the url extra is null; any other content type passes
                // dialog.url.
                val url = if (dialog.contentType == 0) null else dialog.url
                url.run {
                    val context = dialog.requireContext()
                    val intent = Intent(context, ImageActivity::class.java).apply {
                        putExtra("url", this@run)
                    }
                    context.startActivity(intent)
                    dialog.onCancelCallback?.invoke()
                }
            }
            else -> if (dialog.contentType != 0 || dialog.bitmap != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    dialog.permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    dialog.saveImage()
                }
                // Runs right after the permission request is launched, so below Q it fires before
                // the permission result arrives.
                dialog.onSaveCallback?.invoke()
            }
        }
    }
}
