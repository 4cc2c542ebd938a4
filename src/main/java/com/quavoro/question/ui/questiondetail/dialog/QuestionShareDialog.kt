/*
 * Builds the per-platform payloads of a question share sheet from the question's title and URL.
 * The URL with its fixed utm query is passed to the base sheet and also serves as
 * shareDescription. Every payload uses it as the link or text. Each getter builds a new object on
 * every read.
 */
package com.quavoro.question.ui.questiondetail.dialog

import android.app.Activity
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
) : BaseShareSheetDialog(activity, questionTitle, null, "$questionUrl?utm_source=share_app_wtxqy&utm_campaign=QandA") {

    override val shareTitle: String
        get() = questionTitle

    /**
     * Despite its name, this is the tagged link, not prose.
     */
    override val shareDescription: String
        get() = "$questionUrl?utm_source=share_app_wtxqy&utm_campaign=QandA"

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(shareTitle, shareDescription, null, R.drawable.ic_login_logo)

    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(questionTitle, null, R.drawable.ic_login_logo, shareDescription)

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(
            questionTitle,
            null,
            buildString {
                // The Weibo text is the title, a space, the tagged link, a space, then the fixed
                // hashtag.
                append(questionTitle).append(" ").append(shareDescription).append(" #示例应用#")
            },
            R.drawable.ic_login_logo,
            shareDescription
        )

    override val weChatShareObject: WeChatShareObject
        get() = WeChatShareObject.MiniProgram(
            questionTitle,
            null,
            R.drawable.ic_login_logo_x,
            "pages/webView/webView?href=${URLEncoder.encode(shareDescription, "utf-8")}",
            shareDescription
        )
}
