/*
 * Click action for the share sheet's app targets, chosen by index: 0 and 1 go to WeChat, 2 to QQ,
 * 3 to Weibo, and any other index opens the system share chooser. Each branch reads its prepared
 * payload from the dialog and passes dialog.shareListener2 as the result listener. Indices 0 to 3
 * first report the click with the target's label. The sheet is dismissed after the attempt, except
 * when WeChat or QQ support is missing; then a toast is shown and the sheet stays open.
 */
package share.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.tencent.tauth.Tencent

class ShareOptionHandler(
    val dialog: BaseShareSheetDialog,
    val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "微信好友"
                )
                if (WeChatHelper.isWeChatInstalled) {
                    // When weChatShareObject is null nothing is shared, yet the sheet is still
                    // dismissed.
                    dialog.weChatShareObject?.run {
                        ShareAction.shareToWeChatMoments(
                            this,
                            dialog.shareListener2
                        )
                    }

                    dialog.dismiss()
                } else {
                    dialog.context.showToast("没有安装微信")
                }
            }
            1 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "朋友圈"
                )
                if (WeChatHelper.isWeChatInstalled) {
                    // This entry shares dialog.weChatWebpage rather than the object used by index
                    // 0.
                    ShareAction.shareToWeChat(
                        dialog.weChatWebpage,
                        dialog.shareListener2
                    )

                    dialog.dismiss()
                } else {
                    dialog.context.showToast("没有安装微信")
                }
            }
            2 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "QQ好友"
                )
                // Clears the Tencent SDK's cached target-app info before the check, so the support
                // test below reflects the QQ or TIM apps currently installed.
                Tencent.resetTargetAppInfoCache()
                if (!Tencent.isSupportShareToQQ(ShareAuthHelper.getApplication())) {
                    dialog.context.showToast("未找到支持的QQ或TIM，请检查是否安装或升级")
                } else {
                    ShareAction.shareToQQ(
                        dialog.context,
                        dialog.qqTextImage,
                        dialog.shareListener2
                    )

                    dialog.dismiss()
                }
            }
            3 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "新浪微博"
                )
                // No installation check precedes the Weibo share, so the sheet is always dismissed
                // afterwards.
                ShareAction.shareToWeibo(
                    dialog.context,
                    dialog.weiboWebpage,
                    dialog.shareListener2
                )

                dialog.dismiss()
            }
            else -> {
                // The fallback sends shareDescription as text, with shareTitle as EXTRA_TITLE,
                // through an untitled chooser, and reports no click event. If nothing can handle
                // it, a toast says no further share options exist. Other exceptions are ignored,
                // and the sheet is dismissed in every case.
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, dialog.shareDescription)
                    intent.putExtra(Intent.EXTRA_TITLE, dialog.shareTitle)
                    intent.type = "text/plain"
                    val chooser = Intent.createChooser(intent, null)
                    dialog.context.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                    dialog.context.showToast("没有更多分享方式了")
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }
        }
    }
}
