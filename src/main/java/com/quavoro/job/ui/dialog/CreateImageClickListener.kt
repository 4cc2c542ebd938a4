/*
 * Handles one tap in the share-image dialog: the action code fixed at construction picks a branch,
 * and each branch first logs an analytics event built from the dialog's page fields, then saves or
 * shares the dialog's bitmap. All data comes from the CreateImageDialog passed in, and every share
 * branch hands over the dialog's single shareListener to report the result. On Android 10 and
 * later, saving writes to the gallery directly. Older versions go through a
 * StoragePermissionFragment, whose callback runs the CreateImageSaveRunnable once the permission
 * is granted.
 */
package com.quavoro.job.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.tencent.connect.share.QQShare
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the (View) -> Unit function type, so an instance can be passed wherever a click
 * function is expected; each button gets its own instance with its own action code.
 */
class CreateImageClickListener(
    private val dialog: CreateImageDialog,
    //0保存到相册，1微信好友，2朋友圈，3QQ好友，4新浪微博，其他取消分享
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {

        // Every branch logs before doing anything else, so a tap is counted even when the target
        // app is missing or the save fails; a null pageId is logged as an empty string.
        when (action) {
            1 -> {
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000567",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource,
                    extValue = "微信好友",
                )
                // When WeChat is missing, only a toast is shown and the dialog stays open.
                if (!WeChatHelper.isWeChatInstalled()) {
                    dialog.activity.showToast("没有安装微信")
                } else {
                    val image = WeChatShareObject.Image(null, null)
                    image.imageBitmap = dialog.bitmap
                    ShareAction.shareToWeChat(image, dialog.shareListener)
                    // The dialog closes as soon as the bitmap is handed off, so the user learns
                    // the outcome only through the shareListener toasts.
                    dialog.dismiss()
                }
            }

            0 -> {
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000567",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource,
                    extValue = "保存到相册",
                )
                // From Android 10 (API 29) on, no runtime storage permission is requested here,
                // and the steps of saveImage are repeated inline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    dialog.activity.lifecycleScope.launch {
                        // The compress-and-write runs on the IO dispatcher, while the toast and
                        // dismiss resume on lifecycleScope's main-thread dispatcher.
                        val status = withContext(Dispatchers.IO) {
                            dialog.bitmap.saveToGallery(Bitmap.CompressFormat.JPEG, false)
                        }
                        // A non-null result counts as success; on failure the dialog stays open so
                        // the user can retry.
                        if (status != null) {
                            dialog.context.showToast("保存成功")
                            dialog.dismiss()
                        } else {
                            dialog.context.showToast("保存失败")
                        }
                    }
                } else {
                    val onGranted = CreateImageSaveRunnable(dialog)
                    // Reuses a permission fragment already attached under this tag; otherwise it
                    // adds one and runs executePendingTransactions so the fragment is attached
                    // before its launcher is used.
                    val fragment =
                        dialog.activity.supportFragmentManager.findFragmentByTag("StoragePermissionFragment") as? CreateImageDialog.StoragePermissionFragment
                            ?: CreateImageDialog.StoragePermissionFragment().also {
                                val fragmentManager = dialog.activity.supportFragmentManager
                                fragmentManager.beginTransaction()
                                    .add(it, "StoragePermissionFragment")
                                    .commit()
                                fragmentManager.executePendingTransactions()
                            }
                    // onGranted is set before launch so the callback finds it when the result
                    // arrives; the dialog is not dismissed on this path.
                    fragment.onGranted = onGranted
                    fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            2 -> {
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000567",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource,
                    extValue = "朋友圈",
                )
                if (!WeChatHelper.isWeChatInstalled()) {
                    dialog.activity.showToast("没有安装微信")
                } else {
                    val image = WeChatShareObject.Image(null, null)
                    image.imageBitmap = dialog.bitmap
                    ShareAction.shareToWeChatMoments(image, dialog.shareListener)
                    dialog.dismiss()
                }
            }

            3 -> {
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000567",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource,
                    extValue = "QQ好友",
                )
                // The cache reset comes before the support check on every tap; if the check fails,
                // only a toast is shown.
                Tencent.resetTargetAppInfoCache()
                val isQQInstalled =
                    Tencent.isSupportShareToQQ(ShareAuthHelper.application)
                if (!isQQInstalled) {
                    dialog.activity.showToast("没有支持分享的QQ")
                } else {
                    // Builds an image-type QQ share object that carries just the bitmap.
                    val image = QQShareObject.Image(QQShare.SHARE_TO_QQ_TYPE_IMAGE)
                    image.bitmap = dialog.bitmap
                    ShareAction.shareToQQ(dialog.activity, image, dialog.shareListener)
                    dialog.dismiss()
                }
            }

            4 -> {
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000567",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource,
                    extValue = "新浪微博",
                )
                // Unlike the WeChat and QQ branches, this one makes no install check before
                // handing the bitmap to Weibo.
                val image = WeiboShareObject.Image(dialog.bitmap)
                ShareAction.shareToWeibo(dialog.activity, image, dialog.shareListener)
                dialog.dismiss()
            }

            else -> {
                // Any other code, including the 5 used by the dialog's top image, logs a different
                // event with no extValue and just closes the dialog.
                DAHelper.addEvent(
                    dialog.pageId ?: "",
                    "share",
                    "sxs_1000566",
                    extValue1 = dialog.pageTitle,
                    extValue2 = dialog.pageSource
                )
                dialog.dismiss()
            }
        }

    }
}
