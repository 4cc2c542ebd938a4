/*
 * Supplies the share sheet with calendar share content: a title, a landing-page link chosen by
 * debug mode with a tracking query appended, and per-platform objects for Weibo, QQ and WeChat
 * built from them. The query is computed once at construction from the logged-in student's uuid.
 * Most getters build a new object on each access, while the WeChat mini program object is created
 * on first use and then reused.
 */
package com.quavoro.calendar.ui.dialog

import android.app.Activity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.calendar.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.student.user_export.StudentUserManagerService

class CalendarShareDialog(
    activity: Activity,
    source: String?,
    val mTitle: String,
    val time: String,
    val isReminder: Boolean
) :
    BaseShareSheetDialog(activity, source,null,null) {
    companion object {
        private const val DEFAULT_TITLE = "不能错过的招聘/考试日程一站GET"
    }


    private val utmQuery:String
    init {
        // Falls back to "share" when the service, user info or uuid is null or the uuid is empty;
        // e.g. uuid "abc" gives "?utm_source=abc&utm_campain=calendar".
        utmQuery = "?utm_source=${(StudentUserManagerService.getService()?.getUserInfo()?.uuid
            ?.let { it.ifEmpty { "share" } } ?: "share")}&utm_campain=calendar"
    }

    override val shareTitle: String
        get() = mTitle

    override val shareDescription: String
        get() = (when (AppConfig.getDebugMode()) {
            AppConfig.DebugMode.ONLINE -> "https://www.app.example/m/mina_calendar"
            else -> "https://test.app.example/m/mina_calendar"
        }) + utmQuery

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(DEFAULT_TITLE, mTitle, mTitle, R.drawable.ic_login_logo, shareDescription)

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(
            mTitle,
            shareDescription,
            null,
            R.drawable.ic_login_logo
        )

    override val weChatShareObject: WeChatShareObject
        get() = miniProgram

    /**
     * NONE skips synchronization, so first access is expected on a single thread; e.g. title "A",
     * time "9:00" and a reminder give the path "pages/index/forward?info=A|9:00|Y".
     */
    private val miniProgram by lazy(LazyThreadSafetyMode.NONE) {
        WeChatShareObject.MiniProgram(
            mTitle,
            null,
            R.drawable.ic_login_logo,
            "pages/index/forward?info=${
                mTitle + "|" + time + "|" + if (isReminder) "Y" else "N"
            }",
            shareDescription
        )
    }

    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(DEFAULT_TITLE, mTitle, R.drawable.ic_login_logo, shareDescription)
}
