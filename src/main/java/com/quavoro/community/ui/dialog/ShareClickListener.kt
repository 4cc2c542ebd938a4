/*
 * Handles clicks on the image dialog's buttons and picks the action by the kind it was built with.
 * Every branch first logs an analytics event through DAHelper, passing the dialog's tracking page
 * or an empty string when it is null. Most share branches then check that the target app is
 * available; each share branch passes the bitmap and the shared listener to ShareAction and
 * dismisses the dialog. Kind 0 saves the bitmap, asking for storage permission first below Q. A
 * kind outside 0 to 5 does nothing.
 */
package com.quavoro.community.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing (View) -> Unit lets an instance be passed straight to onClick as a lambda.
 */
class ShareClickListener(
    private val dialog: CreateImageDialog,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        bindClick(dialog, kind)
    }

    private fun bindClick(dialog: CreateImageDialog, switch: Int) {
        when (switch) {
            // This is the close button: only the event is logged before the dialog is dismissed.
            5 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000566",
                    dialog.trackExtra,
                    null
                )
                dialog.dismiss()
            }
            4 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000567",
                    dialog.trackExtra,
                    null,
                    "新浪微博"
                )
                // Weibo gets the share without any install check, unlike the QQ and WeChat
                // branches.
                ShareAction.shareToWeibo(
                    dialog.activity,
                    WeiboShareObject.Image(dialog.bitmap),
                    dialog.mOnShareListener
                )
                dialog.dismiss()
            }
            3 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000567",
                    dialog.trackExtra,
                    null,
                    "QQ好友"
                )
                //检测QQ版本
                Tencent.resetTargetAppInfoCache()
                val qqAvailable = Tencent.isSupportShareToQQ(ShareAuthHelper.application)
                // If QQ cannot take the share, a toast is shown and the early return skips
                // dismiss, so the dialog stays open.
                if (!qqAvailable) {
                    dialog.activity.showToast("没有安装QQ")
                    return
                }
                ShareAction.shareToQQ(
                    dialog.activity,
                    QQShareObject.Image(5).also {
                        it.bitmap = dialog.bitmap
                    },
                    dialog.mOnShareListener
                )
                dialog.dismiss()
            }
            2 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000567",
                    dialog.trackExtra,
                    null,
                    "朋友圈"
                )
                val weChatAvailable = WeChatHelper.isWeChatInstalled()
                // The same pattern applies to WeChat: if it is not installed, the user is told and
                // the dialog stays open.
                if (!weChatAvailable) {
                    dialog.activity.showToast("没有安装微信")
                    return
                }
                ShareAction.shareToWeChat(
                    WeChatShareObject.Image(dialog.bitmap),
                    dialog.mOnShareListener
                )
                dialog.dismiss()
            }
            1 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000567",
                    dialog.trackExtra,
                    null,
                    "微信好友"
                )
                val weChatAvailable = WeChatHelper.isWeChatInstalled()
                if (!weChatAvailable) {
                    dialog.activity.showToast("没有安装微信")
                    return
                }
                ShareAction.shareToWeChatMoments(
                    WeChatShareObject.Image(dialog.bitmap),
                    dialog.mOnShareListener
                )
                dialog.dismiss()
            }
            0 -> {
                DAHelper.addEvent(
                    dialog.trackPage ?: "",
                    "share",
                    "sxs_1000567",
                    dialog.trackExtra,
                    null,
                    "保存到相册"
                )
                // Below Q the save waits for WRITE_EXTERNAL_STORAGE to be granted; from Q on it
                // runs straight away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val callback = DialogActionTask(dialog, 0)
                    val activity: FragmentActivity = dialog.activity
                    // Reuse the headless permission fragment if it is already attached
                    var fragment = activity.supportFragmentManager
                        .findFragmentByTag("StoragePermissionFragment") as? CreateImageDialog.StoragePermissionFragment
                    if (fragment == null) {
                        fragment = CreateImageDialog.StoragePermissionFragment()
                        val manager = activity.supportFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.add(fragment, "StoragePermissionFragment")
                        transaction.commit()
                        // executePendingTransactions attaches the fragment now, because launching
                        // the launcher of a fragment that is not yet created would throw.
                        manager.executePendingTransactions()
                    }
                    // The callback is replaced on every click, so a grant acts for this dialog
                    // even when the fragment is left over from an earlier one.
                    fragment.permissionCallback = callback
                    // The callback runs only if the user grants the permission; a refusal just
                    // leaves the dialog open.
                    fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    dialog.activity.lifecycleScope.launch {
                        // This is the same save as CreateImageDialog.saveImage. The write runs on
                        // IO, then on success a toast is shown and the dialog is dismissed, and on
                        // failure only a toast is shown, all within the activity's scope.
                        val bool = withContext(Dispatchers.IO) {
                            dialog.bitmap.saveToGallery(Bitmap.CompressFormat.JPEG, false) != null
                        }
                        if (bool) {
                            dialog.context.showToast("保存成功")
                            dialog.dismiss()
                        } else {
                            dialog.context.showToast("保存失败")
                        }
                    }
                }
            }
        }
    }

}
