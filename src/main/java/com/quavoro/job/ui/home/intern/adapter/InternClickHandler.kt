/*
 * Turns a click on a group child row, a banner, an intern row, an ad intern row or an ad link row
 * into navigation and analytics. The owning adapter or view holder builds one instance per view,
 * giving a caseId plus the holder and adapter that case needs. The instance is then called with
 * the clicked view. Row cases find the item, call JobPagingAdapter.onInternClick or open a route,
 * and then refresh that row with notifyItemChanged.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.View
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.router.appPath
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Click listener shared by several list items; [caseId] selects which action runs
 * on [target] and [extra].
 */
class InternClickHandler(
    private val caseId: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Unit {

    /**
     * Each branch casts its arguments without a check, so a caseId must come with the target and
     * extra types that branch expects, or the click throws a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                p1 as View
                target as GroupPagerAdapter.ChildItemAdapter
                extra as GroupPagerAdapter.ChildItemAdapter.ChildHolder
                // getOrNull turns a stale index or NO_POSITION (-1) into null, so a click on a row
                // that is being removed does nothing.
                val intern =
                    target.currentList.getOrNull(extra.bindingAdapterPosition) ?: return

                val context = p1.context
                AppConfig.recordFunction("app_feed_sysx")
                ServiceManager.get(JobService::class)
                    ?.startPositionInfo(context, intern.uuid, "sxssy_sx", null, target.pageCode)
                // Two events follow the launch of the detail page: this one carries the
                // exposedPosition of target.outer, and the next one carries the page code.
                DAHelper.addEvent(
                    "sxssy_sx",
                    "Homepage",
                    "sy_1000040",
                    intern.uuid,
                    extValue = target.outer.exposedPosition.toString()
                )
                DAHelper.addEvent(
                    "sxssy_sx",
                    "click",
                    "sxs_1000075",
                    intern.uuid,
                    extValue = target.pageCode
                )
            }

            1 -> {
                target as AdBannerAdapter
                // The clicked view is not used here; extra is the banner's ad, and the adapter's
                // callback receives it only if one is set.
                target.onItemClick?.invoke(extra as AdResponse.AdBean)
            }

            2 -> {
                p1 as View
                target as InternVH
                extra as JobPagingAdapter
                // This case reads the intern from the holder rather than looking it up by
                // position; a holder with no intern bound ignores the click.
                target.internResponse?.let {
                    val context = p1.context
                    extra.onInternClick(it, context, false)
                    extra.notifyItemChanged(target.position)
                } ?: return
            }

            3 -> {
                p1 as View
                target as AdInternVH
                extra as JobPagingAdapter
                val position = target.bindingAdapterPosition
                extra.getItemAt(position)?.let {
                    // The click goes on only for an AdContent whose adInfo is an AdIntern; its
                    // content is passed with isAdd true, so the ad click event is logged instead
                    // of the list click event.
                    val intern = (it as? AdContent)?.adInfo as AdContent.AdIntern? ?: return
                    val context = p1.context
                    extra.onInternClick(intern.content, context, true)
                    extra.notifyItemChanged(position)
                }
            }

            else -> {
                p1 as View
                target as AdLinkVH
                extra as JobPagingAdapter
                val position = target.bindingAdapterPosition
                extra.getItemAt(position)?.let {
                    val content = it as? AdContent ?: return
                    val context = p1.context
                    val adLink = content.adInfo as AdContent.AdLink?

                    if (adLink != null) {
                        val adUrl = adLink.content.link
                        Router.with(context).appPath("web").putString("url", adUrl).forward()
                        extra.daPage?.addEvent(
                            "ads",
                            "ads_1000056",
                            (adLink.id).toString(),
                        )
                    }
                    // The row is refreshed even when adInfo is null and no link was opened.
                    extra.notifyItemChanged(position)
                }
            }
        }
    }
}
