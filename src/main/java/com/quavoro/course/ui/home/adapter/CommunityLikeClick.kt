/*
 * Click handler for a community post's like control. When the post is already liked it sends an
 * unlike request; otherwise it replays the like animation and sends a like request. Each request
 * runs in the process lifecycle scope with its own error handler.
 */
package com.quavoro.course.ui.home.adapter

import android.view.View
import com.quavoro.course.databinding.CourseItemCommunitySubBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope

internal class CommunityLikeClick(
    private val adapter: CommunitySubAdapter,
    private val binding:CourseItemCommunitySubBinding,
    private val data: HomeResponse.Module.Data,
    private val position:Int
): (View)->Unit {
    override fun invoke(it: View) {
        if (data.isLike) {
            processLifecycleScope.launchCatch(onError = { e -> e.showUnlikeError() }) {
                data.unlikePost(adapter, position)
            }
        } else {
            with(binding.animation){
                // Resetting progress to zero makes the animation replay from its first frame on
                // every like, even after an earlier run has finished.
                progress=0F
                playAnimation()
            }
            processLifecycleScope.launchCatch(onError = { e -> e.showLikeError() }) {
                data.likePost(adapter, position)
            }
        }
    }
}
