/*
 * Supplies the content for one share sheet: a fixed title and slogan, plus a campaign tag and
 * thumbnail picked from the AlumniType. It also builds a landing link that every channel builder
 * below reuses. Each builder calls getShareTitle and getShareDescription again, so the link always
 * carries the current user's uuid. Its host, and the mini program type, follow AppConfig's current
 * debug mode: ONLINE versus anything else.
 */
package com.quavoro.alumni.ui.alumni.dialog

import androidx.fragment.app.FragmentActivity
import com.quavoro.alumni.R
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager

class AlumniShareDialog(activity: FragmentActivity, type: AlumniType) :
    BaseShareSheetDialog(activity,"xylh", null, null) {
    /**
     * The campaign tag is keyed on KYZX, while the icon below is keyed on XYLH, so the two are
     * chosen independently of each other.
     */
    private val utmCampaign = if (type == AlumniType.KYZX) {
        "kyzx_ysj_share"
    } else {
        "xylh_ysj_share"
    }
    private val shareSlogan = "校友就业方向、投递偏好一站get！"
    private val iconRes = if(type == AlumniType.XYLH){
        R.drawable.al_ic_share_navigation
    }else{
        R.drawable.al_ic_share_navigation_kgcx
    }

    override fun getShareTitle(): String {
        return "快来看！你的校友都投了这些岗位！"
    }

    override fun getShareDescription(): String {
        // Returns the landing link, not descriptive text. The uuid falls back to "share" when the
        // service, its user info or the uuid is null, so the query string is never missing a
        // source.
        val uuid =
            ServiceManager.get(StudentUserManagerService::class)?.userInfo?.uuid ?: "share"
        return if(AppConfig.currentDebugMode() == AppConfig.DebugMode.ONLINE){
            "https://ac.campus.example/m/mina_navigate?utm_source=$uuid&utm_campaign=$utmCampaign"
        }else{
            "http://sit1-cn-frontend.staging.example/m/mina_navigate?utm_source=$uuid&utm_campaign=$utmCampaign"
        }
    }

    override fun getWeChatShareObject(): WeChatShareObject {
        val uuid =
            ServiceManager.get(StudentUserManagerService::class)?.userInfo?.uuid ?: "share"
        // A relative mini program page path with the same tracking parameters as the web link,
        // which is passed alongside as webUrl.
        val webPageUrl = "eventpages/pages/alumnipilot/alumnipilot?utm_source=$uuid&utm_campaign=$utmCampaign"
        return WeChatShareObject.MiniProgram(
            title = getShareTitle(),
            description = null,
            thumbResId = iconRes,
            path = webPageUrl,
            webUrl = getShareDescription(),
            miniProgramType = if (AppConfig.currentDebugMode() == AppConfig.DebugMode.ONLINE) {
                 MiniProgramType.RELEASE
            }else{
                 MiniProgramType.PREVIEW
            }
        )
    }


    override fun getWeChatWebpage(): WeChatShareObject.Webpage {
        return WeChatShareObject.Webpage(
            getShareTitle(),
            shareSlogan,
            iconRes,
            getShareDescription()
        )
    }

    override fun getWeiboWebpage(): WeiboShareObject.Webpage {
        // The Weibo text is the title, the link and a hashtag, joined by spaces.
        val webTitle =
            "${getShareTitle()} ${getShareDescription()} #求职圈#"
        return WeiboShareObject.Webpage(
            getShareTitle(),
            shareSlogan,
            webTitle,
            iconRes,
            getShareDescription()
        )
    }

    override fun getQQTextImage(): QQShareObject.TextImage {
        return QQShareObject.TextImage(
            getShareTitle(),
            getShareDescription(),
            shareSlogan,
            iconRes
        )
    }
}
