/*
 * Builds a share sheet for one live recruitment event. The title comes from companyName, and the
 * page link comes from the current debug mode plus activityId. Every getter recomputes its value
 * on each read, so the WeChat, QQ and Weibo objects always reflect the current mode. The WeChat
 * mini-program object also carries activityId in its page path.
 */
package com.quavoro.tv.ui.sxhlive.dialog

import android.app.Activity

import androidx.core.view.isInvisible

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.tv.R

class SxhLiveShareDialog(
    activity: Activity,
    val activityId: Long,
    val companyName: String
) : BaseShareSheetDialog(activity, "", null, null) {
    init {
        // isInvisible hides the share entry (the option the base sheet gives no action) but keeps its layout space.
        binding1.shareOption2.isInvisible = true
    }

    /**
     * The title is companyName followed directly by a fixed suffix, with no separator between
     * them.
     */
    override val shareTitle: String get() {
        return "${companyName}HR正在直播招聘"
    }

    /**
     * This is read again on every access, so a debug mode change shows up in the next share
     * object. Ordinals 0 and 1 share one link. Any ordinal other than 0 to 4 gives an empty
     * string, which then becomes the page URL and part of the Weibo text.
     */
    override val shareDescription: String get() {
        // 按 AppConfig.DebugMode 的序号选择对应环境的分享链接
        return when (AppConfig.getDebugMode().ordinal) {
            0, 1 -> {
                "http://sit1.test-host.example/html/sqsms/index.html?t=1&id=${activityId}"
            }
            2 -> {
                "http://sit2.test-host.example/html/sqsms/index.html?t=1&id=${activityId}"
            }
            3 -> {
                "https://uat.test-host.example/html/sqsms/index.html?t=1&id=${activityId}"
            }
            4 -> {
                "https://live.prod-host.example/html/sqsms/index.html?t=1&id=${activityId}"
            }
            else -> ""
        }
    }

    /**
     * The environment link from shareDescription is the page URL in the WeChat, QQ and Weibo
     * objects.
     */
    override val weChatWebpage: WeChatShareObject.Webpage get() {
        return WeChatShareObject.Webpage(shareTitle, "现在投递，HR极速反馈", R.drawable.cast_share_logo, shareDescription)
    }

    override val qqTextImage: QQShareObject.TextImage get() {
        // Unlike the WeChat webpage, this constructor takes the link second and the fixed slogan
        // third, with the logo last.
        return QQShareObject.TextImage(shareTitle, shareDescription, "现在投递，HR极速反馈", R.drawable.cast_share_logo)
    }

    override val weiboWebpage: WeiboShareObject.Webpage get() {
        // The body text joins the title, the link and a hashtag with spaces. For example, title T
        // and link L give "T L #示例应用#".
        return WeiboShareObject.Webpage(
            shareTitle,
            "现在投递，HR极速反馈",
            "${shareTitle} ${shareDescription} #示例应用#",
            R.drawable.cast_share_logo,
            shareDescription
        )
    }

    override val weChatShareObject: WeChatShareObject get() {
        // The mini-program path puts activityId in the act_id query parameter, and the environment
        // link is passed as the last argument.
        return WeChatShareObject.MiniProgram(
            shareTitle,
            "现在投递，HR极速反馈",
            R.drawable.cast_share_logo,
            "/eventpages/pages/sxh_live/index?act_id=${activityId}", shareDescription
        )
    }
}
