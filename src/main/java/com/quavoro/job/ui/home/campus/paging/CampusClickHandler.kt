/*
 * caseIndex chooses one click branch; target is the clicked row's view holder and extra is the
 * paging adapter that owns it. Each branch reads the holder's bindingAdapterPosition, peeks that
 * item without triggering a load and checks the item's type. Only then does it navigate and log
 * analytics events. In cases 10, 11, 27 and 28, p1 is the clicked View and supplies the context
 * for navigation.
 */
package com.quavoro.job.ui.home.campus.paging

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place, and
// ViewClickHandler's case 1 (a company row of the more-companies list).

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.router.appPath
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job_export.JobService
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.home.campus.paging.CampusAdapter
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.home.campus.morecompany.adapter.CompanyVH
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.job_export.InternResponse
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class CampusClickHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Unit> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?) {
        // There is no else branch, so any other caseIndex does nothing.
        when (caseIndex) {
            1 -> {
                // target has to be a CompanyVH, or the cast throws. NO_POSITION means the holder
                // no longer matches an item, so the tap is dropped.
                val clickPosition = (target as CompanyVH).bindingAdapterPosition
                if (clickPosition == RecyclerView.NO_POSITION) return
                val adapter = extra as MoreCompanyAdapter
                // A null (not yet loaded) item ignores the tap.
                val item = adapter.peek(clickPosition) ?: return
                // Without a clickListener the company page does not open and no event is logged.
                adapter.clickListener?.let { clickListener ->
                    CompanyDetailV2Activity.start(
                        clickListener.activity,
                        item.companyUuid,
                        "xz",
                        "xzgsy",
                        item.eventData
                    )
                    // The company type goes into the event as its extra value.
                    DAHelper.addEvent(
                        pageName = "xzgsy",
                        eventType = "Homepage",
                        eventId = "sy_1000039",
                        contentId = item.companyUuid,
                        extValue1 = item.companyType
                    )
                    // The item's eventData goes into the recommendation click event, empty when
                    // null.
                    DAHelper.addRecommendEvent(
                        "xzgsy",
                        "",
                        "click",
                        "list_1000002",
                        item.companyUuid,
                        item.eventData.orEmpty()
                    )
                }
            }
            10 -> {
                val view = p1 as View
                with(target as InternVH) {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        val adapter = extra as CampusAdapter
                        // Only InternResponse rows react; any other item type is ignored.
                        when (val data = adapter.peek(bindingAdapterPosition)) {
                            is InternResponse -> {
                                // The campus type is logged as text in the event's extra value.
                                val xiaozhaoType = data.xiaozhaoType.toString()
                                DAHelper.addEvent("sxsxz", "Homepage", "sy_1000038", null, null, xiaozhaoType)
                                AppConfig.recordFunction("app_feed_xztjlb")
                                ServiceManager.get(JobService::class)?.startPositionInfo(
                                    view.context,
                                    data.uuid,
                                    "sxssy_xz",
                                    data.job,
                                    "xz_tjlb"
                                )
                                DAHelper.addRecommendEvent("sxsxz", "", "click", "list_1000002", data.uuid, data.job)
                                DAHelper.addEvent("sxssy_xz", "click", "sxs_1000075", data.uuid, null, "xz_tjlb")
                            }
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val view = p1 as View
                with(target as AdInternVH) {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return Unit
                    val adapter = extra as CampusAdapter
                    // Only an AdContent item with a non-null adIntern is handled. Like type 10,
                    // clicks at NO_POSITION are skipped.
                    when (val data = adapter.peek(position)) {
                        is AdContent -> {
                            // A null adInfo skips the whole branch.
                            val aditn = data.adInfo as AdContent.AdIntern?
                            if (aditn != null) {
                                AppConfig.recordFunction("app_feed_xztjlb")
                                val internResponse = aditn.content
                                ServiceManager.get(JobService::class)?.startPositionInfo(
                                    view.context,
                                    internResponse.uuid,
                                    "sxssy_xz",
                                    internResponse.job,
                                    "xz_tjlb"
                                )
                                // The item is marked viewed and then rebound, so the row can
                                // redraw in its viewed state.
                                internResponse.isView = true
                                adapter.notifyItemChanged(position)
                                // The ad id is the content id, and "校招" is the extra value.
                                DAHelper.addEvent("sxssy_xz", "ads", "ads_1000056", aditn.id.toString(), null, "校招")
                            }
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val view = p1 as View
                val holder = target as InternVH
                // View.NO_ID is -1, the same value as RecyclerView.NO_POSITION, so this is the
                // same stale-holder check as in the other cases.
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as CampusAdapter
                    val item = adapter.peek(holder.bindingAdapterPosition)
                    // Only an InternResponse row opens a live room, using its liveId widened to
                    // Long.
                    if (item != null && item is InternResponse) {
                        ServiceManager.get(TvService::class)
                            ?.goLittleLive(view.context, item.liveId.toLong())
                    }
                }
                return Unit
            }

            28 -> {
                val view = p1 as View
                val holder = target as AdLinkVH
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return Unit
                val adapter = extra as CampusAdapter
                // An item that is not AdContent, or not loaded yet, returns without rebinding.
                val adContent = adapter
                    .peek(position) as? AdContent ?: return Unit

                val listener = adapter.contentAdapterListener
                // With no content listener, nothing opens, but the row is still rebound below.
                if (listener != null) {
                    AppConfig.recordFunction("app_ads_xztj")
                    // Only an AdLink opens; its link goes to the "web" page as "url", using the
                    // listener fragment's context.
                    val link = adContent.adInfo as? AdContent.AdLink
                    if (link != null) {
                        Router.with(listener.fragment.context)
                            .appPath("web")
                            .putString("url", link.content.link)
                            .forward()
                        DAHelper.addEvent(
                            "sxssy_xz", "ads", "ads_1000056",
                            link.id.toString(), null, "校招"
                        )
                    }
                }
                // The row is rebound whether or not a page opened.
                adapter.notifyItemChanged(position)
                return Unit
            }

        }
    }
}
