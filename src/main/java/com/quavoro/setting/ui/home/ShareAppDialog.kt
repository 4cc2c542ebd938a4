package com.quavoro.setting.ui.home

import android.app.Activity
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.setting.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

class ShareAppDialog(activity: Activity) : BaseShareDialog(
    activity = activity,
    shareType = "lxyfk"
) {
    /**
     * These title, description and link values feed every share channel below.
     */
    private val shareTitle = "示例应用"
    private val shareDescription = "实习生招聘第一品牌，大学生找实习求职面试技巧!"
    private val shareUrl = "https://www.app-vendor.example/app/download"

    override fun getShareTitle() = shareTitle

    override fun getShareDescription() = shareUrl

    override fun getWeChatShareObject(): WeChatShareObject = WeChatShareObject.Webpage(
        shareTitle, shareDescription, R.drawable.ic_logo_256, shareUrl
    )

    /**
     * The cast always succeeds, since getWeChatShareObject builds a Webpage.
     */
    override fun getWeChatWebpage() = getWeChatShareObject() as WeChatShareObject.Webpage

    /**
     * The Weibo text is the description plus the app hashtag; the other channels use the
     * description unchanged.
     */
    override fun getWeiboWebpage() = WeiboShareObject.Webpage(
        shareTitle, shareDescription, "$shareDescription #示例应用#", R.drawable.ic_logo_256, shareUrl
    )

    override fun getQQTextImage() = QQShareObject.TextImage(
        shareTitle, shareUrl, shareDescription, R.drawable.ic_logo_256
    )
}
