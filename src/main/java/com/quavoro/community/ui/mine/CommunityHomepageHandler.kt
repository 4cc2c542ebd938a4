/*
 * Handles a homepage result by kind: kind 0 applies the loaded user info pair to the activity, and
 * any other kind closes it. For kind 0 it stores the public info, hides the state frame, creates
 * the page adapter on first arrival, then refreshes the banner cards and their page indicator.
 */
package com.quavoro.community.ui.mine

import android.view.View
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.model.response.PrivateUserInfo

internal class CommunityHomepageHandler(private val activity: CommunityHomepageActivity, private val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val pair = p1 as Pair<CommunityUserInfoResponse, PrivateUserInfo?>
                activity.userInfo = pair.first
                activity.binding.stateFrame.showContent()
                activity.binding.stateFrame.visibility = View.GONE
                // The adapter is created once, so a later refresh does not rebuild the pages; it
                // reads isOwner, so userInfo must be set first.
                if (activity.binding.pager.adapter == null) {
                    activity.binding.pager.adapter =
                        MessageContainerAdapter(
                            activity.userUuid.orEmpty(),
                            activity.userInfo!!.isOwner,
                            activity
                        )
                }
                // 本人主页时私有信息排在前面
                val bannerData = pair.second?.let { listOf(it, pair.first) } ?: listOf(pair.first)
                activity.bannerAdapter.items = bannerData
                if (bannerData.size == 2) {
                    activity.bannerAdapter.notifyItemChanged(0)
                    activity.bannerAdapter.notifyItemChanged(1)
                } else {
                    activity.bannerAdapter.notifyItemChanged(0)
                }
                // The indicator is sized from the banner list but positioned from the pager's
                // current page.
                activity.binding.indicator.setPageSize(bannerData.size)
                activity.binding.indicator.setCurrentPosition(activity.binding.pager.currentItem)
                activity.binding.indicator.setSlideProgress(0f)
                activity.binding.indicator.notifyDataChanged()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
