/*
 * Opens the screen for a page code, using an optional link and optional JSON data. openLink calls
 * openLinkWithParams with no data, pageId or origin. A page code that begins with "internapp" is
 * routed as a URL directly. Known "go_*" codes map to router host/path pairs, activities or
 * services. Any other code with a non-null link becomes an AdvertisementEntity and is passed to
 * AdLinkHelper, so ad types such as "int" or "system" also work here. Several branches ignore
 * link. Branches that need a link do nothing when it is null.
 */
package com.quavoro.util

import android.app.Application
import android.content.Context
import android.content.Intent
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.export_tv.TvService
import com.quavoro.job_export.JobService
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.resume.ui.detail.ResumeDetailActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.json.JSONObject

object LinkHelper {

    @JvmStatic
    fun openLink(context: Context, page: String, link: String?) {
        openLinkWithParams(context, page, link, null, null, null)
    }

    @JvmStatic
    fun openLinkWithParams(
        context: Context,
        page: String,
        link: String?,
        data: JSONObject?,
        pageId: String? = null,
        origin: String? = null
    ) {
        // The page code is the URL here, so link and data are ignored.
        if (page.startsWith("internapp")) {
            Router.with().url(page).forward()
            return
        }
        when (page) {
            "go_com" -> {
                // The link is passed as the "id" string even when it is null.
                Router.with(context)
                    .host("job").path("company/details")
                    .putString("id", link)
                    .forward()
            }
            "go_inn" -> ServiceManager.get(JobService::class)?.startPositionInfo(context, link, pageId, null, origin, null)
            "go_not" -> if ("" != link && link != null) {
                // Both "" and null count as no link and fall back to HomeActivity with "msg".
                PostDetailActivity.start(context, link, null)
            } else {
                HomeActivity.start(context, "msg")
            }
            "go_forum", "go_communityPost" -> if (link != null) PostDetailActivity.start(context, link, null)
           "app_router" -> {
                try {
                    //需要解码
                    val url: String = URLDecoder.decode(link, "UTF-8")
                    val url1 = convertRouterUrl(url)
                    Router.with(context)
                        .url(url1)
                        .forward()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            "go_notice" -> Router.with().host("message").path("notice").forward()
            "go_communityNotice" -> {
            }
            "go_helper" -> Router.with().host("message").path("helper").forward()
            "go_today_opportunity" -> Router.with().host("message").path("opportunity").forward()
            "go_video" -> ServiceManager.get(TvService::class)?.let {
                // A non-numeric link makes toLong throw NumberFormatException out of this method.
                link?.let { s ->
                    it.navigateTv(context, s.toLong())
                }
            }
            "go_app" -> HomeActivity.start(context, "main")
            "go_alumni" -> Router.with().host("job").path("alumni_pilotage").forward()
            "go_resume" -> link?.let {
                // A null link skips this whole block; otherwise the link travels as the "key_uuid"
                // extra.
                val intent = Intent(context, ResumeDetailActivity::class.java).apply {
                    putExtra("key_uuid", it)
                    if (context is Application) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            }
            "go_expect" -> Router.with().host("user").path("expect").forward()
            "go_collect" -> Router.with().host("user").path("collect").forward()
            "go_my_award" -> Router.with().host("task").path("award").forward()
            "go_task_list" -> {
                Router.with().host("task").path("main").forward()
            }
            "go_chat" -> {
                // A null link does nothing.
                if (link != null) {
                    MsgChatActivity.start(context, link)
                }
            }
            "go_url", "go_scan" -> if (data != null) {
                // A missing "title" or "sharelogo" leaves that extra null, and the page still opens.
                try {
                    // The title and share logo are read from the JSON keys "title" and "sharelogo"
                    // (lower-case l) but sent as "title" and "shareLogo". FLAG_ACTIVITY_NEW_TASK
                    // is added whatever kind of context is passed, and the catch prints any launch
                    // failure.
                    val intent = Intent()
                    intent.setClass(context, WebActivity::class.java)
                    intent.putExtra("url", link)
                    intent.putExtra("title", data.optString("title", null))
                    intent.putExtra("shareLogo", data.optString("sharelogo", null))
                    if (page == "go_scan") intent.putExtra("scan", "true")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Without data, only the url extra is sent, so a "go_scan" code here does not get
                // the "scan" flag.
                val intent = Intent()
                intent.setClass(context, WebActivity::class.java)
                intent.putExtra("url", link)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> {
                // Unknown codes with a null link do nothing.
                if (link != null) {
                    val entity = AdvertisementEntity()
                    entity.type = page
                    entity.link = link
                    // The fourth argument is null, so AdLinkHelper skips its ad event; origin is
                    // passed in the searchId position, which only the "int" type uses.
                    AdLinkHelper.openAdvertisementWithParams(context, entity, pageId, null, origin,null, null)
                }
            }
        }
    }

}
