/*
 * Configures a share sheet for the position encyclopedia page: a fixed Chinese title and blurb,
 * plus a link whose host is picked from the app's debug mode. Each share target (Weibo, QQ, WeChat
 * web page and WeChat mini program) is a getter, so the link and the mini-program type are re-read
 * from AppConfig on every read.
 */
package com.quavoro.job.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.job.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

class PositionWikiShareDialog(activity: FragmentActivity) : BaseShareSheetDialog(activity, "", null, null) {

    /**
     * Blurb used as both Weibo text fields and as the WeChat web page and mini-program title.
     */
    private val description2 = "职位百科，为你揭秘各职业的工作内容、薪资水平及求职同学的专业分布等，助你求职决策及入行后快速学习！"

    override val shareTitle get() = "职位百科"

    // 按环境（DebugMode 的序号）选择分享页地址
    override val shareDescription: String get() {
        // Ordinals 0 to 4 each pick a host, and the same /zwbk path and tracking query are
        // appended; for example, ordinal 3 gives the uat host followed by
        // /zwbk?utm_source=share_app_zwbk&utm_campaign=zwbk. Any other ordinal throws, so a new
        // DebugMode constant needs its own branch here.
        return "${when (AppConfig.getDebugMode().ordinal) {
            0 -> "http://dev-wiki-frontend.example"
            1 -> "http://sit1-wiki-frontend.example"
            2 -> "http://sit2-wiki-frontend.example"
            3 -> "http://uat-wiki-frontend.example"
            4 -> "https://wiki.example"
            else -> throw NoWhenBranchMatchedException()
        }}/zwbk?utm_source=share_app_zwbk&utm_campaign=zwbk"
    }

    /**
     * Every share object embeds shareDescription, so the shared link always follows the
     * current environment.
     */
    override val weiboWebpage get() = WeiboShareObject.Webpage(
        "职位百科",
        description2,
        description2,
        R.mipmap.ic_launcher,
        shareDescription
    )

    /**
     * QQ gets only a title, link and icon, with summary left null.
     */
    override val qqTextImage get() = QQShareObject.TextImage(
        title = "职位百科",
        targetUrl = shareDescription,
        summary = null,
        imageResId = R.mipmap.ic_launcher
    )

    override val weChatWebpage get() = WeChatShareObject.Webpage(
        description2,
        null,
        R.mipmap.ic_launcher,
        shareDescription
    )

    /**
     * Only DebugMode.ONLINE selects the release mini program, and every other mode selects the
     * preview build; it uses its own share drawable and page path instead of the launcher icon.
     */
    override val weChatShareObject: WeChatShareObject get() = WeChatShareObject.MiniProgram(
        description2,
        null,
        R.drawable.pic_zwbk_share,
        "eventpages/pages/encyclopedia/encyclopedia",
        shareDescription,
        if (AppConfig.getDebugMode() == AppConfig.DebugMode.ONLINE) MiniProgramType.RELEASE else MiniProgramType.PREVIEW
    )
}
