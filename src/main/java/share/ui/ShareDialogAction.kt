/*
 * Handles taps on the share dialog's channel buttons, where mode picks one of four app channels or
 * the system share sheet. Every mode first records an analytics event through DAHelper.addEvent
 * with its channel label. Then, after an availability check where one exists, it hands the
 * dialog's share content to ShareAction or a system intent and dismisses the dialog. The event is
 * logged before any check, so it is recorded even when the share cannot go ahead.
 */
package share.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.tencent.tauth.Tencent

    class ShareDialogAction(private val dialog: BaseShareDialog, private val mode: Int) : (Any?) -> Unit {
        override fun invoke(param: Any?) {
            when (mode) {
                0 -> {
                    // The cast only enforces that the parameter is a View; any other type throws
                    // ClassCastException.
                    val _v = param as View
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "微信好友", null)
                    // When the app is missing, only a toast is shown and the dialog stays open;
                    // dismiss runs only on the installed branch.
                    if (!WeChatHelper.isWeChatInstalled()) {
                        dialog.context.showToast("没有安装微信")
                    } else {
                        val wechatShareObject = dialog.getWeChatShareObject()
                        // A null share object skips the share call, but the dialog is still
                        // dismissed.
                        if (wechatShareObject != null) {
                            ShareAction.shareToWeChatMoments(wechatShareObject, dialog.shareListener2)
                        }
                        dialog.dismiss()
                    }
                }
                1 -> {
                    val _v = param as View
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "朋友圈", null)
                    if (!WeChatHelper.isWeChatInstalled()) {
                        dialog.context.showToast("没有安装微信")
                    } else {
                        ShareAction.shareToWeChat(dialog.getWeChatWebpage(), dialog.shareListener2)
                        dialog.dismiss()
                    }
                }
                2 -> {
                    val _v = param as View
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "QQ好友", null)
                    Tencent.resetTargetAppInfoCache()
                    if (!Tencent.isSupportShareToQQ(ShareAuthHelper.getApplication())) {
                        dialog.context.showToast("未找到支持的QQ或TIM，请检查是否安装或升级")
                    } else {
                        val qqTextImage = dialog.getQQTextImage()
                        ShareAction.shareToQQ(dialog.context, qqTextImage, dialog.shareListener2)
                        dialog.dismiss()
                    }
                }
                3 -> {
                    val _v = param as View
                    // Unlike the other app channels, no installation or support check is made
                    // before sharing here.
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "新浪微博", null)
                    val weiboWebpage = dialog.getWeiboWebpage()
                    ShareAction.shareToWeibo(dialog.context, weiboWebpage, dialog.shareListener2)
                    dialog.dismiss()
                }
                else -> {
                    val _v2 = param as View
                    try {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, dialog.getShareDescription())
                            putExtra(Intent.EXTRA_TITLE, dialog.getShareTitle())
                            type = "text/plain"
                        }
                        // A null title leaves the chooser with the system's default heading.
                        val chooserIntent = Intent.createChooser(shareIntent, null)
                        dialog.context.startActivity(chooserIntent)
                    } catch (e: ActivityNotFoundException) {
                        dialog.context.showToast("没有更多分享方式了")
                    } catch (e: Exception) {
                        // 其他异常忽略
                    }
                    // Dismiss comes after the try, so the dialog closes whether the chooser
                    // opened, no activity was found, or another exception was ignored.
                    dialog.dismiss()
                }
            }
        }
    }
