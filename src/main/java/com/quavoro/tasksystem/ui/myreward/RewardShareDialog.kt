/*
 * Makes the share dialog for the reward screen on top of BaseShareDialog with the tag "wdjl". The
 * WeChat, Weibo and QQ payloads all point to the same download page, use the same icon and carry
 * rewardText. The title holds the current user's name and is built again each time it is read. Two
 * of the base share options are hidden and a third is shown.
 */
package com.quavoro.tasksystem.ui.myreward

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tasksystem.R
import com.xiaojinzi.component.impl.service.ServiceManager

class RewardShareDialog(
    activity: Activity
) : BaseShareDialog(
    activity, "wdjl"
){

    private val rewardText = "即可领取新人礼包"

    /**
     * If the user service or its user info is null, the name part is empty and the title starts
     * with the fixed text.
     */
    override val shareTitle: String get() {
        return "${
            ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.name ?: ""
        }给你分享求职礼包，点击获取 | 职途"
    }

    override val shareDescription get() = "http://www.jobapp.example/app/download"

    override val weChatShareObject: WeChatShareObject get() = WeChatShareObject.Webpage(
        shareTitle,
        rewardText,
        R.mipmap.app_priva_icon, "http://www.jobapp.example/app/download"
    )

    /**
     * The cast succeeds because weChatShareObject only ever builds a Webpage; each read creates a
     * new object.
     */
    override val weChatWebpage get() = weChatShareObject as WeChatShareObject.Webpage

    /**
     * shareTitle is used twice here, as the first and the third argument.
     */
    override val weiboWebpage get() = WeiboShareObject.Webpage(
        shareTitle,
        rewardText,
        shareTitle,
        R.mipmap.app_priva_icon,
        "http://www.jobapp.example/app/download"
    )

    override val qqTextImage get() = QQShareObject.TextImage(
        shareTitle,
        "http://www.jobapp.example/app/download",
        rewardText,
        R.mipmap.app_priva_icon
    )

    /**
     * super runs first so the base listeners are set before visibility changes; INVISIBLE, unlike
     * GONE, keeps the hidden options' space in the layout.
     */
    override fun initListeners() {
        super.initListeners()
        binding.shareOption3.visibility = View.VISIBLE
        binding.shareOption4.visibility = View.INVISIBLE
        binding.shareOption1.visibility = View.INVISIBLE
    }
}
