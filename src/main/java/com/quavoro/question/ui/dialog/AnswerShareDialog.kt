/*
 * Builds the share content for an answer, with one object per target that the base share sheet
 * asks for. All of them come from the answer title and the answer URL with fixed tracking
 * parameters appended. That tagged URL is the description, and every share object reuses it as its
 * link or summary.
 */
package com.quavoro.question.ui.dialog

import android.app.Activity
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.question.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import java.net.URLEncoder

class AnswerShareDialog(activity: Activity, private val answerTitle: String, private val answerUrl: String) :
    BaseShareSheetDialog(activity, answerTitle, null, "$answerUrl?utm_source=share_app_hdxqy&utm_campaign=QandA") {

    override val shareTitle: String
        get() = answerTitle

    override val shareDescription: String
        get() = "$answerUrl?utm_source=share_app_hdxqy&utm_campaign=QandA"

    override val weChatShareObject: WeChatShareObject
        get() = WeChatShareObject.MiniProgram(
            answerTitle,
            null,
            R.drawable.qa_ic_share_qa_wx,
            "pages/webView/webView?href=${URLEncoder.encode(shareDescription, "UTF-8")}",
            shareDescription
        )

    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(answerTitle, null, R.drawable.qa_ic_share_qa_qq, shareDescription)

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(answerTitle, shareDescription, null, R.drawable.qa_ic_share_qa_qq)

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(
            answerTitle,
            null,
            "$answerTitle $shareDescription #示例应用#",
            R.drawable.qa_ic_share_qa_qq,
            shareDescription
        )
}
