/*
 * Share sheet for one hall. It builds a WeChat mini program share, a WeChat web page share, a QQ
 * text-image share and a Weibo web page share from the hall title, a link chosen by the debug mode
 * ordinal, and the joined company names. Each getter rebuilds its object on every read, so the
 * link and names always come from the current debug mode and list.
 */
package com.quavoro.tv.ui.selvatro.dialog

import android.app.Activity
import android.view.View

import androidx.core.view.isInvisible

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.tv.R

class SelvaTroShareDialog(
    activity: Activity, private val hallId: Long,private val hallTitle:String, private val companyNames:ArrayList<String>):BaseShareSheetDialog(activity, "",null,null) {

    init {
        // isInvisible hides this view from the base layout but keeps its space.
        binding1.root.findViewById<View>(com.quavoro.baselibrary.R.id.linear_layout_08ca).isInvisible = true
    }

    override val shareDescription: String get() {
        // 按调试环境的序号选择分享链接
        return when(AppConfig.getDebugMode().ordinal){
            0, 1->{
                "http://sit1-live-frontend.test.example/html/sqsms/index.html?t=1&id=$hallId"
            }
            2->{
                "http://sit2-live-frontend.test.example/html/sqsms/index.html?t=1&id=$hallId"
            }
            3->{
                "https://uat-live-frontend.test.example/html/sqsms/index.html?t=1&id=$hallId"
            }
            4->{
                "https://live.app.example/html/sqsms/index.html?t=1&id=$hallId"
            }
            else -> ""
        }

    }

    override val shareTitle: String get() = hallTitle


    override val weChatShareObject: WeChatShareObject get() {
        val companyNamesText = getCompanyNamesText()
        // The qualified this reads this dialog's overridden shareDescription.
        val webUrl = this@SelvaTroShareDialog.shareDescription
        // 小程序页面路径
        val userName = "/eventpages/pages/sxh_hall/index?act_id=$hallId"
        return WeChatShareObject.MiniProgram(
            hallTitle, companyNamesText, R.drawable.ic_share_sxh,
            userName, webUrl
        )
    }

    override val qqTextImage: QQShareObject.TextImage get() {
        val shareDescription = this.shareDescription
        val companyNamesText = getCompanyNamesText()
        return QQShareObject.TextImage(
            hallTitle,
            shareDescription,
            companyNamesText,
            R.drawable.ic_share_sxh
        )
    }

    override val weiboWebpage: WeiboShareObject.Webpage get() {
        val companyNamesText = getCompanyNamesText()
        val shareDescription = this.shareDescription
        return WeiboShareObject.Webpage(
            hallTitle,
            companyNamesText,
            "$hallTitle $shareDescription #示例应用#",
            R.drawable.ic_share_sxh,
            shareDescription
        )
    }

    override val weChatWebpage: WeChatShareObject.Webpage get() {
        val companyNamesText = getCompanyNamesText()
        // The WeChat session title joins the hall title and the company names with a colon.
        val wechatsessionTitle = "$hallTitle:$companyNamesText"
        val shareDescription = this.shareDescription
        return WeChatShareObject.Webpage(wechatsessionTitle,
            null, R.drawable.ic_share_sxh, shareDescription)

    }


    /**
     * A separator goes only between names: ["A","B","C"] becomes "A、B、C" followed by the fixed
     * suffix, and an empty list yields just the suffix.
     */
    fun getCompanyNamesText():String{
        val companyNamesText = buildString {
            companyNames.forEachIndexed { index, text ->
                append(text)
                if (index < companyNames.size - 1) {
                    append("、")
                }
            }
            append("定向双选会")
        }
        return companyNamesText
    }
}
