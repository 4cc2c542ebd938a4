package com.quavoro.baselibrary.extension

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.community.ui.publish.CommunityPublishActivity
import com.quavoro.course.model.Tag
import com.quavoro.course.model.TagSelectable
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.util.Utils
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.showSoftInput
import com.xiaojinzi.component.impl.Router

/**
 * The id selects the action. Each branch casts input to its own expected type, so a mismatched
 * input throws ClassCastException.
 */
class ActionFunction(val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Ids 12 to 16 all enable the back callback. Ids 1, 3 to 7, 18 to 20, 22, 23 and 26 all
        // return the refresh load state.
        return when (this.id) {
            14 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            // Ids 0 and 17 do nothing.
            17 -> Unit
            12 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            11 -> {
                DAHelper.addEvent("newkcpd", "Edu", "edu_0000008", null, null, null, null, null, null, null)
                Router.with()
                    .host("community")
                    .path("main")
                    .putString("tab", "community")
                    .navigate()
                Unit
            }
            5 -> (input as CombinedLoadStates).refresh
            0 -> Unit
            7 -> (input as CombinedLoadStates).refresh
            10 -> (input as TagSelectable).tag
            15 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            3 -> (input as CombinedLoadStates).refresh
            20 -> (input as CombinedLoadStates).refresh
            6 -> (input as CombinedLoadStates).refresh
            8 -> (input as Tag).name
            9 -> (input as TagSelectable).selected
            22 -> (input as CombinedLoadStates).refresh
            24 -> {
                val holder = input as RecyclerView.ViewHolder
                // Only AdInternVH and AdLinkVH carry an ad id; other holders return without
                // logging.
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
            4 -> (input as CombinedLoadStates).refresh
            25 -> {
                val response = input as InternResponse
                AppConfig.setFeedSource("app_feed_lxstj")
                // The position is logged as a string.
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
            1 -> (input as CombinedLoadStates).refresh
            18 -> (input as CombinedLoadStates).refresh
            23 -> (input as CombinedLoadStates).refresh
            21 -> {
                val holder = input as RecyclerView.ViewHolder
                // Only AdInternVH and AdLinkVH carry an ad id; other holders return without
                // logging.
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
            26 -> (input as CombinedLoadStates).refresh
            27 -> {
                showSoftInput(0, input as View)
                Unit
            }
            13 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            19 -> (input as CombinedLoadStates).refresh
            16 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            2 -> {
                // Starts the publish screen with an explicitly null label, then logs the event.
                val context = (input as View).context
                val intent = Intent(context, CommunityPublishActivity::class.java)
                intent.putExtra("key_label", null as String?)
                context.startActivity(intent)
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000095", null, null, null, null, null, null, null)
                Unit
            }
            28 -> {
                DAHelper.addEvent("ssjgy", "TV", "sxs_1000562", input as String, null, null, null, null, null, null)
                Unit
            }
            else -> {
                Utils.markPlayed(input as String, "index")
                Unit
            }
        }
    }
}
