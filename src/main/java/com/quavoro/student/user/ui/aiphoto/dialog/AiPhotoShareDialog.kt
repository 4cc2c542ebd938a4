/*
 * Builds the share sheet for the AI photo page, whose link and mini-program path carry tracking
 * query strings built from the current user's info. The init block computes both query strings
 * once, at construction. shareDescription picks one of them by shareType and puts a host chosen by
 * the AppConfig debug mode in front. The WeChat webpage, Weibo and QQ objects all reuse that URL
 * with the same mipmap image and are rebuilt on every read. The mini-program object is built once,
 * on first read, and kept.
 */
package com.quavoro.student.user.ui.aiphoto.dialog

import android.app.Activity

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.student.user.R
import com.quavoro.student.user_export.StudentUserManagerService

class AiPhotoShareDialog(
    activity: Activity, private val shareType: AiPhotoShareType?, private val shareText: String?
) : BaseShareSheetDialog(activity, "ai_photo_upload", null, null) {
    private val sourceQuery: String
    private val nameQuery: String
    private val description3 = ""

    init {
        // An empty uuid becomes "share". If the service or the user info is missing, the safe-call
        // chain gives null instead.
        val uuid = StudentUserManagerService.getService()?.getUserInfo()?.uuid?.ifEmpty { "share" }
        sourceQuery = "?utm_source=$uuid&utm_campain=share_aiphoto";

        val name = StudentUserManagerService.getService()?.getUserInfo()?.name
        val uid = StudentUserManagerService.getService()?.getUserInfo()?.uuid
        // Unlike sourceQuery, no fallback is applied here: name and uid go into the string exactly
        // as the service returns them.
        nameQuery = "?utm_source=share_aiphoto&utm_campain=share_aiphoto&name=$name&uid=$uid";
    }

    //小程序
    override val weChatShareObject: WeChatShareObject by lazy(LazyThreadSafetyMode.NONE) {
        // Built without locking on first access. The page path always carries nameQuery, whatever
        // shareType is, while shareDescription, passed as the link, follows shareType.
        WeChatShareObject.MiniProgram(
            shareText.orEmpty(),
            description3,
            "pages/member/id-photo/index.html$nameQuery",
            shareDescription,
            MiniProgramType.RELEASE
        )
    }

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(
            shareText,
            description3,
            description3,
            R.mipmap.stu_user_share_ai_photo,
            shareDescription
        );

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(
            shareText.orEmpty(),
            shareDescription,
            null,
            R.mipmap.stu_user_share_ai_photo
        );

    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(
            description3,
            description3,
            R.mipmap.stu_user_share_ai_photo,
            shareDescription,
        );

    override val shareTitle: String
        get() = shareText.orEmpty()

    override val shareDescription: String get() {
        val baseUrl = if (
            AppConfig.getDebugMode() == AppConfig.DebugMode.ONLINE
        ) "https://act.example/m/id_photo" else "http://frontend-test.example/m/id_photo";
        val query = if (shareType == AiPhotoShareType.Normal) sourceQuery else nameQuery;
        return "$baseUrl$query"
    }
}
