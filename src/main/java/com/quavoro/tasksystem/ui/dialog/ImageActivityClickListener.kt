/*
 * Handles the image viewer's two buttons. Type 0 saves only when there is a shared bitmap or the
 * image view shows a drawable, requesting WRITE_EXTERNAL_STORAGE first below Android Q. Any other
 * type goes back.
 */
package com.quavoro.tasksystem.ui.dialog

import android.Manifest
import android.os.Build
import android.view.View

/**
 * Click handling of [ImageActivity]: type 0 saves the image, any other type goes back.
 */
class ImageActivityClickListener(val activity: ImageActivity, val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> if (ImageActivity.sharedBitmap != null || activity.binding.imageView.drawable != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    activity.saveImage()
                }
            }
            else -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default finish.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
