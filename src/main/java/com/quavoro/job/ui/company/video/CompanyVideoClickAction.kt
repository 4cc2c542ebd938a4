/*
 * Routes one three-argument click callback to a handler picked by actionId, which is fixed at
 * construction, while target is the object that handler acts on. Branch 0 opens a company video
 * through the fragment's TV service and records an analytics event. Branch 1 passes reply-list
 * clicks to the adapter's listeners. Branch 2 navigates from a home item according to its type and
 * then logs a type-specific event. Every cast is unchecked, so a target or argument of the wrong
 * type throws ClassCastException when invoke runs.
 */
package com.quavoro.job.ui.company.video

import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.baselibrary.router.convertUrl
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.quavoro.question.ui.answerdetail.comment.thrid.FirstReplyAdapter
import com.quavoro.tv.model.HomeModel
import com.quavoro.tv.ui.home.tv.TvHomeChildFragment
import com.xiaojinzi.component.impl.Router

// Shared three-argument callback; actionId selects which screen's handler runs on target.
class CompanyVideoClickAction(
    val target: Any?,
    val actionId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when(actionId) {
            0 -> {
                // p1 and p2 are ignored here; p3 must be the clicked CompanyTvModel.
                val item = p3 as CompanyTvModel
                val fragment = target as CompanyVideoFragment
                // When tvService is null, navigation is skipped, but the tracking call below still
                // runs.
                fragment.tvService?.navigateTv(fragment.requireContext(), item.id)
                DAHelper.trackEvent("gsxqy", "Co_details", "sxs_1000198", fragment.companyUuid)
            }
            1 -> {
                val clickType = p1 as Int
                val model = p2 as ReplyCommon
                val userUuid = p3 as String
                val adapter = target as FirstReplyAdapter
                // A clickType of 1 opens the user's info and 2 opens the reply; any other value
                // does nothing.
                if (clickType == 1) {
                    adapter.mUserInfoClickListener(userUuid)
                } else if (clickType == 2) {
                    adapter.mFirstReplyClickListener(model as FirstReplyModel)
                }
            }
            2 -> {
                val data = p1 as HomeModel
                val fragment = target as TvHomeChildFragment
                val url = data.url
                val type = data.type
                val id = data.id
                // Type 2 forwards the converted url with a title extra, 5 forwards it without one,
                // and every other type opens live details with the id as a Long.
                when (type) {
                    2 -> Router.with(fragment.requireContext())
                        .url(convertUrl(url))
                        .putString("title", data.title)
                        .forward()
                    5 -> Router.with(fragment.requireContext())
                        .url(convertUrl(url))
                        .forward()
                    else -> Router.with(fragment.requireContext())
                        .host("live")
                        .path("details")
                        .putLong("id", id.toLong())
                        .forward()
                }
                // Types outside 1 to 5 still navigate above but log no event.
                when (type) {
                    1 -> fragment.daPage.trackEvent("tv_event", "tv_1000009", id.toString())
                    2 -> fragment.daPage.trackEvent("tv_event", "tv_1000008", id.toString())
                    3, 4 -> fragment.daPage.trackEvent("tv_ads", "tv_1000001", id.toString())
                    // Only type 5 reports the url instead of the id.
                    5 -> fragment.daPage.trackEvent("tv_ads", "tv_1000010", data.url)
                }
            }
            else -> {
                // Any actionId other than 0, 1 or 2 lands here and hands p1, as a Throwable, to
                // target.
                val cause = p1 as Throwable
                (target as kotlinx.coroutines.sync.OooO0O0).invoke(cause)
            }
        }
    }
}
