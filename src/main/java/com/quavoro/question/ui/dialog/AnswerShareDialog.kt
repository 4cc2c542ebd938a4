package com.quavoro.question.ui.dialog

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.question.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import java.net.URLEncoder

class AnswerShareDialog(activity: Activity, private val answerTitle: String, private val answerUrl: String) :
    BaseShareSheetDialog(activity, "QandA_hdxqy") {

    init {
        // INVISIBLE hides the card but keeps its layout space.
        binding.shareCard.visibility = View.INVISIBLE
    }

    override fun getShareTitle(): String = answerTitle

    /**
     * This link, with tracking parameters appended, is the URL every share target uses.
     */
    override fun getShareDescription(): String = "$answerUrl?utm_source=share_app_hdxqy&utm_campaign=QandA"

    override fun getWeChatShareObject(): WeChatShareObject {
        // The full link is URL-encoded into href so its own "?" and "&" stay inside one parameter
        // of the mini-program path. For example, ":" becomes "%3A" and "/" becomes "%2F".
        return WeChatShareObject.MiniProgram(
            answerTitle,
            null,
            R.drawable.qa_ic_share_qa_wx,
            "pages/webView/webView?href=${URLEncoder.encode(getShareDescription(), "UTF-8")}",
            getShareDescription()
        )
    }

    override fun getWeChatWebpage(): WeChatShareObject.Webpage {
        return WeChatShareObject.Webpage(answerTitle, null, R.drawable.qa_ic_share_qa_qq, getShareDescription())
    }

    override fun getQQTextImage(): QQShareObject.TextImage {
        return QQShareObject.TextImage(answerTitle, getShareDescription(), icon = R.drawable.qa_ic_share_qa_qq)
    }

    override fun getWeiboWebpage(): WeiboShareObject.Webpage {
        return WeiboShareObject.Webpage(
            answerTitle,
            null,
            "$answerTitle ${getShareDescription()} #示例应用#",
            R.drawable.qa_ic_share_qa_qq,
            getShareDescription()
        )
    }
}
