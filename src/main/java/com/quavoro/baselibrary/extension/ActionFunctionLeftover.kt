/*
 * Maps a fixed integer id to one small action on an untyped input, for use as a (Any?) -> Any?
 * callback. Ids 8, 9 and 10 read a field of a Tag or TagSelectable. Ids 21, 24 and 25 pass
 * analytics events to DAHelper.addEvent and return Unit. The id is set at construction, so an
 * instance always runs the same branch. An input of the wrong type fails with a ClassCastException
 * at the cast.
 */
package com.quavoro.baselibrary.extension

// Cases of ActionFunction that nothing in the tree calls (11 runs in course CommunityAdapter, 28 in the
// search company adapter, 2 in CommunityCategoryFragment's publish button). Kept out of the build for good
// (build-excludes.txt, with the cross-feature dispatchers): they name classes and members of other versions.

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.course.model.Tag
import com.quavoro.course.model.TagSelectable
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job_export.InternResponse

class ActionFunctionLeftover(val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (this.id) {
            10 -> (input as TagSelectable).tag
            8 -> (input as Tag).name
            9 -> (input as TagSelectable).selected
            24 -> {
                val holder = input as RecyclerView.ViewHolder
                // Only the two ad holder types carry an adId. Any other holder makes invoke return
                // Unit at once, with no event sent.
                val adId = when (holder) {
                    is AdInternVH -> holder.adId
                    is AdLinkVH -> holder.adId
                    else -> return Unit
                }
                DAHelper.addEvent(
                    "sxssy_lxs", "ads", "ads_1000055", adId, null, null, null, null,
                    "\u7559\u5b66\u751f", null
                )
                Unit
            }
            25 -> {
                val response = input as InternResponse
                // Sets the feed source before both events are sent. Both events use the response
                // id: the first carries its position as text, the second a fixed label.
                AppConfig.setFeedSource("app_feed_lxstj")
                val position = response.position.toString()
                DAHelper.addEvent(
                    "sxssy_lxs", "Homepage", "sy_1000038", response.id, null, null, null, null,
                    position, null
                )
                DAHelper.addEvent(
                    "sxssy_lxs", "click", "sxs_1000075", response.id, null, null, null, null,
                    "lxs_tjlb", null
                )
                Unit
            }
            21 -> {
                val holder = input as RecyclerView.ViewHolder
                // Same steps as id 24, with a different first argument and label.
                val adId = when (holder) {
                    is AdInternVH -> holder.adId
                    is AdLinkVH -> holder.adId
                    else -> return Unit
                }
                DAHelper.addEvent(
                    "sxssy_xz", "ads", "ads_1000055", adId, null, null, null, null,
                    "\u6821\u62db", null
                )
                Unit
            }
        }
    }
}
