package com.quavoro.tv.ui.sxhlive.dialog

import android.app.Activity

import androidx.core.view.isInvisible

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.tv.R

/**
 * Only activityId and companyName are held here; the title, link and share objects are all built
 * by the overrides below.
 */
class SxhLiveShareDialog(
    activity: Activity,
    val activityId: Long,
    val companyName: String
) : BaseShareSheetDialog(activity, "", null, null) {
    init {
        // isInvisible hides the share entry but keeps its layout space.
        binding.shareEntry.isInvisible = true
    }

    override fun getShareTitle(): String {
        return "${companyName}HR正在直播招聘"
    }

    override fun getShareDescription(): String {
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
     * The environment link from getShareDescription is the page URL in the WeChat, QQ and Weibo
     * objects.
     */
    override fun getWeChatWebpage(): WeChatShareObject.Webpage {
        return WeChatShareObject.Webpage(getShareTitle(), "现在投递，HR极速反馈", R.drawable.cast_share_logo, getShareDescription())
    }

    override fun getQQTextImage(): QQShareObject.TextImage {
        return QQShareObject.TextImage(getShareTitle(), getShareDescription(), "现在投递，HR极速反馈", R.drawable.cast_share_logo)
    }

    override fun getWeiboWebpage(): WeiboShareObject.Webpage {
        return WeiboShareObject.Webpage(
            getShareTitle(),
            "现在投递，HR极速反馈",
            "${getShareTitle()} ${getShareDescription()} #示例应用#",
            R.drawable.cast_share_logo,
            getShareDescription()
        )
    }

    override fun getWeChatShareObject(): WeChatShareObject {
        // The mini-program path carries the same activityId as the web link.
        return WeChatShareObject.MiniProgram(
            getShareTitle(),
            "现在投递，HR极速反馈",
            R.drawable.cast_share_logo,
            "/eventpages/pages/sxh_live/index?act_id=${activityId}", getShareDescription(), null,
            96
        )
    }
}
