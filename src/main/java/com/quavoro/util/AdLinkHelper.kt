/*
 * Sends an advertisement entity to the screen that matches its type string. It can also add A/B
 * test query parameters to links. openAdvertisement calls openAdvertisementWithParams with no
 * search or A/B values. That method first routes types that begin with "internapp" straight to the
 * router. Otherwise it records an ad event when both pageId and origin are given, then branches on
 * the type. Branches that use the link decode entity.link with Uri.decode and pass it through
 * appendAbTestParams before opening it. A type that matches no branch does nothing.
 */
package com.quavoro.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.job.campusposition.CampusPositionActivity
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

object AdLinkHelper {

    /**
     * 将 ab_test_id 和 ab_group_id 追加到 URL 的查询参数中
     */
    @JvmStatic
    fun appendAbTestParams(link: String, abTestId: String?, abGroupId: String?): String {
        if (abTestId == null) return link
        return try {
            val uri = Uri.parse(link)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("ab_test_id", abTestId)
            builder.appendQueryParameter("ab_group_id", abGroupId)
            builder.build().toString()
        } catch (_: Exception) {
            link
        }
    }

    @JvmStatic
    fun openAdvertisement(context: Context, entity: AdvertisementEntity, pageId: String?, origin: String?) {
        openAdvertisementWithParams(context, entity, pageId, origin, null, null, null)
    }

    @JvmStatic
    fun openAdvertisementWithParams(
        context: Context,
        entity: AdvertisementEntity,
        pageId: String?,
        origin: String?,
        searchId: String? = null,
        abTestId: String? = null,
        abGroupId: String? = null
    ) {
        // A null type returns before any event is recorded or any screen opens.
        val type = entity.type ?: return
        // Here the type string itself is the target URL and entity.link is ignored; because this
        // branch returns first, DAHelper.addAdEvent is never reached for these types.
        if (type.startsWith("internapp")) {
            Router.with().url(Uri.decode(type)).forward()
            return
        }
        // Only the "com" branch reads uuid, passing it to jumpToCompany as the source.
        val uuid = entity.campaign_uuid
        if (pageId != null && origin != null) {
            DAHelper.addAdEvent(entity, pageId, origin)
        }
        when (type) {
            "community" -> Router.with().host("community").path("main").forward()
            "system" -> {
                // The link is decoded before the A/B parameters are added, so the parameters are
                // appended to the plain URL rather than to an encoded one.
                val link = Uri.decode(entity.link)
                val appendedLink = appendAbTestParams(link, abTestId, abGroupId)
                // 支持小程序跳转
                context.run { openMiniProgram(null, appendedLink, "") }
            }
            "scan", "out" -> {
                // Inside "scan" and "out", a link that itself begins with "internapp" goes through
                // the router with the A/B parameters added, instead of opening a web page.
                if (entity.link.startsWith("internapp")) {
                    Router.with().url(appendAbTestParams(Uri.decode(entity.link), abTestId, abGroupId)).forward()
                } else {
                    context.startActivity(Intent(context, WebActivity::class.java).apply {
                        putExtra("url", appendAbTestParams(Uri.decode(entity.link), abTestId, abGroupId))
                        putExtra("title", entity.title)
                        // Video material sends an empty share logo instead of entity.img.
                        putExtra("shareLogo", if (TextUtils.equals(entity.material_type, "video")) "" else entity.img)
                        putExtra("content", entity.desc)
                        if (type == "scan") putExtra("scan", "true")
                        // Starting an activity from an Application context needs
                        // FLAG_ACTIVITY_NEW_TASK, while an Activity context launches into its own
                        // task without it.
                        if (context is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
            "int" -> ServiceManager.get(JobService::class)?.startPositionInfo(context, entity.link, pageId, null, searchId, null)
            "campus" -> context.startActivity(Intent(context, CampusPositionActivity::class.java).apply {
                if (context is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            "com" -> Utils.jumpToCompany(context, entity.link, uuid)
            "tv" -> {
                // This branch and "go_course" ignore entity.link and pass only a fixed key to
                // HomeActivity.start.
                HomeActivity.start(context, "tv")
            }
            "video" -> {
                try {
                    // A non-numeric link makes toLong throw. The catch swallows it, so nothing
                    // opens.
                    ServiceManager.get(TvService::class)?.navigateTv(context, entity.link.toLong())
                } catch (t: Throwable) {

                }
            }
            "forum" -> PostDetailActivity.start(context, entity.link, null)
            "go_course" -> {
                HomeActivity.start(context, "course")
            }
            "go_task_list" -> {
                Router.with().host("task").path("main").forward()
            }
        }
    }
}
