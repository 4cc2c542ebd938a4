/*
 * Handles the share card's buttons. Type 0 saves the card image, type 1 closes the card, type 2
 * shares a capture of the content layout to WeChat Moments, and any other type shares that capture
 * to a WeChat chat. The share branches hand over the bitmap with the dialog's shareListener as the
 * callback and then dismiss the dialog.
 */
package com.quavoro.tv.ui.little.dialog

import android.Manifest
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.view.captureBitmap
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import kotlinx.coroutines.launch

internal class ShareLiveClick(
    private val dialog: ShareLiveDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            /*0*/
            0 -> {
                when {
                    // Below Android Q, writing an image to shared storage needs
                    // WRITE_EXTERNAL_STORAGE, so the save is stored as a DialogRunnable on the
                    // activity before the permission request is launched; from Q on, it runs
                    // straight away in the activity's lifecycle scope.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        dialog.activity.apply {
                            // The left side here is the activity's own dialog property, and the
                            // right side is the share dialog this click belongs to.
                            this.dialog = DialogRunnable(dialog = this@ShareLiveClick.dialog, type = 0)
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }

                    else -> dialog.activity.lifecycleScope.launch {
                        dialog.saveImage()
                    }
                }
            }

            /*1*/
            1 -> {
                dialog.dismiss()
            }

            /*2*/
            2 -> {
                // The capture is taken while the dialog is still showing, because it is dismissed
                // only after the share call.
                val bitmap = dialog.binding.contentLayout.captureBitmap()
                val imageObject = WeChatShareObject.Image(null, null)
                imageObject.imageBitmap = bitmap
                ShareAction.shareToWeChatMoments(
                    shareObject = imageObject,
                    shareCallback = dialog.shareListener
                )
                dialog.dismiss()
            }

            else -> {
                val bitmap = dialog.binding.contentLayout.captureBitmap()
                val imageObject = WeChatShareObject.Image(null, null)
                imageObject.imageBitmap = bitmap
                dialog.apply {
                    ShareAction.shareToWeChat(
                        shareObject = imageObject,
                        shareCallback = shareListener
                    )
                }
                dialog.dismiss()
            }
        }
    }
}
