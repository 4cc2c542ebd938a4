package com.quavoro.question.ui.questiondetail.dialog

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.question.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import java.net.URLEncoder

class QuestionShareDialog(
    activity: Activity,
    private val questionTitle: String,
    private val questionUrl: String
) : BaseShareSheetDialog(activity, "", null, null) {

    init {
        // INVISIBLE rather than GONE, so the title keeps its space in the layout.
        binding.titleView.visibility = View.INVISIBLE
    }

    override fun getShareTitle(): String = questionTitle

    /**
     * The shared link: the question URL with tracking parameters appended, e.g. "q/1" becomes
     * "q/1?utm_source=share_app_wtxqy&utm_campaign=QandA".
     */
    override fun getShareDescription(): String = "$questionUrl?utm_source=share_app_wtxqy&utm_campaign=QandA"

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(
            title = shareTitle,
            description = shareDescription,
            image = null,
            res = R.drawable.ic_login_logo
        )

    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(
            link = shareDescription,
            title = questionTitle,
            thumbBmp = R.drawable.ic_login_logo,
            description = null
        )

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(
            link = shareDescription,
            title = questionTitle,
            image = R.drawable.ic_login_logo,
            description = null,
            content = buildString {
                // Weibo gets a single text line: the title, the link, then the hashtag.
                append(questionTitle).append(" ").append(shareDescription).append(" #示例应用#")
            }
        )
    /**
     * WeChat is shared as a mini program that opens the link in its web view page.
     */
    override fun getWeChatShareObject(): WeChatShareObject {
        return WeChatShareObject.MiniProgram(
            url = shareDescription,
            title = questionTitle,
            description = null,
            thumbBmp = R.drawable.ic_login_logo_x,
            path = "pages/webView/webView?href=${URLEncoder.encode(shareDescription, "utf-8")}"
        )
    }


}
