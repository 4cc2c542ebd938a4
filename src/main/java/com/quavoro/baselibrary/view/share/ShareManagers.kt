package com.quavoro.baselibrary.view.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

/**
 * WeChat sharing of the share panels: needs WeChat installed, else only a toast is shown.
 */
object WeChatManager {

    /**
     * Shares [shareObject] to a WeChat chat, or to Moments when [toMoments].
     */
    fun shareWebPage(
        context: Context,
        shareObject: WeChatShareObject?,
        toMoments: Boolean = false,
        listener: OnShareListener
    ) {
        if (!WeChatHelper.isWeChatInstalled()) {
            context.showToast("没有安装微信")
            return
        }
        if (toMoments) {
            ShareAction.shareToWeChatMoments(shareObject, listener)
        } else {
            ShareAction.shareToWeChat(shareObject, listener)
        }
    }
}

/**
 * QQ sharing of the share panels: to QQ chats, or to QQ空间 when toQzone.
 */
object QQManager {

    fun sendTextImage(
        context: Context,
        textImage: QQShareObject.TextImage,
        toQzone: Boolean,
        listener: OnShareListener
    ) {
        ShareAction.shareToQQ(context, textImage, listener, toQzone)
    }
}

/**
 * Weibo sharing of the share panels.
 */
object WeiboManager {

    fun sendWebpage(context: Context, webpage: WeiboShareObject.Webpage, listener: OnShareListener) {
        ShareAction.shareToWeibo(context, webpage, listener)
    }
}

/**
 * The link buttons of the share panels: copy the link, or open it in a browser.
 */
object ShareUtils {

    fun copyLinkToClipboard(context: Context, url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url))
        context.showToast("链接已复制")
    }

    fun openLinkInBrowser(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            context.showToast("没有可以打开链接的浏览器")
        }
    }
}
