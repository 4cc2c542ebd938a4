package com.quavoro.job.ui.home.campus.paging

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.router.routeTo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.home.campus.paging.CampusAdapter
import com.quavoro.job_export.InternResponse
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * One Function1 dispatches by caseIndex. The types of p1, target and extra depend on the branch,
 * and a mismatch fails with ClassCastException at the cast. Every branch returns Unit.
 */
class CampusClickHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            27 -> {
                val view = p1 as View
                val holder = target as InternVH
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as CampusAdapter
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    // Only InternResponse items open the live screen. Other item types in the
                    // campus list are ignored here.
                    if (item != null && item is InternResponse) {
                        ServiceManager.get(TvService::class)
                            ?.goLittleLive(view.context, item.liveId)
                    }
                }
                return Unit
            }

            28 -> {
                val view = p1 as View
                val holder = target as AdLinkVH
                val position = holder.bindingAdapterPosition
                val adapter = extra as CampusAdapter
                val adContent = adapter
                    .getItem(position) as? AdContent ?: return Unit

                val listener = adapter.listener
                if (listener != null) {
                    // The ad is marked clicked before the link check, so it is recorded even if
                    // adLink is null.
                    AppConfig.markClicked("app_ads_xztj")
                    val link = adContent.adLink
                    if (link != null) {
                        Router.with(listener.fragment.context)
                            .routeTo("web")
                            .putString("url", link.data.url)
                            .forward()
                        DAHelper.addEventDefault(
                            "sxssy_xz", "ads", "ads_1000056",
                            link.id.toString(), node_type_name = "校招"
                        )
                    }
                }
                // The row is rebound after every click, even when there is no listener or no link.
                adapter.notifyItemChanged(position)
                return Unit
            }

        }
        return null
    }
}
