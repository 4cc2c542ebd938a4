/*
 * Click handlers for share-sheet targets. Each click logs an analytics event with the target's
 * label, passes ShareAction a share object built from title, url and a string resource together
 * with the caller's OnShareListener, then dismisses the sheet. A kind code picks the target: the
 * primary constructor takes it directly (1 or 2 for the WeChat options), the QQ constructor fixes
 * 0 and the Weibo constructor fixes 3. The constructors differ only in parameter order, so title
 * and url, both Strings, must follow the intended one.
 */
package com.quavoro.community.util

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.sharelibrary.protocol.OnShareListener

// 微信好友（kind 为 1）或朋友圈（kind 为 2）
internal class ShareOptionListener(
    private val pageId: String,
    private val contentId: String,
    private val title: String,
    private val activity: Activity,
    private val url: String,
    private val shareAction: OnShareListener,
    private val bottomSheetDialog: BottomSheetDialog,
    private val kind: Int,
) : (View) -> Unit {

    // QQ好友
    constructor(
        pageId: String,
        contentId: String,
        activity: Activity,
        title: String,
        url: String,
        shareAction: OnShareListener,
        bottomSheetDialog: BottomSheetDialog,
    ) : this(pageId, contentId, title, activity, url, shareAction, bottomSheetDialog, 0)

    // 新浪微博
    constructor(
        pageId: String,
        contentId: String,
        title: String,
        url: String,
        activity: Activity,
        shareAction: OnShareListener,
        bottomSheetDialog: BottomSheetDialog,
    ) : this(pageId, contentId, title, activity, url, shareAction, bottomSheetDialog, 3)

    override fun invoke(view: View) {
        when (this.kind) {
            // QQ receives the activity plus a TextImage with title, url and the fixed source
            // string as separate fields.
            0 -> {
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "QQ好友")
                ShareAction.shareToQQ(
                    activity,
                    QQShareObject.TextImage(
                        this.title,
                        this.url,
                        "来自青苗社区",
                        activity.getString(0x7f1300b2)
                    ), shareAction
                )
                // Dismissal happens as soon as the share call returns, whatever the listener later
                // reports.
                bottomSheetDialog.dismiss()
            }

            1 -> {
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "微信好友")
                ShareAction.shareToWeChatMoments(
                    WeChatShareObject.Webpage(
                        this.title,
                        "来自青苗社区",
                        activity.getString(0x7f1300b2),
                        this.url
                    ), shareAction
                )
                bottomSheetDialog.dismiss()
            }

            // Unlike kind 1, the source string is joined onto the title with a colon and the
            // description is null.
            2 -> {
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "朋友圈")
                ShareAction.shareToWeChat(
                    WeChatShareObject.Webpage(
                        this.title + ":" + "来自青苗社区",
                        null,
                        activity.getString(0x7f1300b2),
                        this.url
                    ), shareAction
                )
                bottomSheetDialog.dismiss()
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here. Weibo text packs title, source
                // string, url and a hashtag into one field.
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "新浪微博")
                ShareAction.shareToWeibo(
                    activity,
                    WeiboShareObject.Webpage(
                        "",
                        this.title + ":" + "来自青苗社区 " + this.url + " #青苗#",
                        activity.getString(0x7f1300b2),
                        this.url,
                        0
                    ), shareAction
                )
                bottomSheetDialog.dismiss()
            }
        }
    }
}
