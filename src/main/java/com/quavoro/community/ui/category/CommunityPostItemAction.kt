/*
 * Click action for a post item. The order of the constructor's arguments selects the action: a
 * post model first gives the like toggle, and an adapter first gives the more-options popup. Both
 * actions reach the fragment through the adapter's listAdapter and skip that work when it is null,
 * but each still logs its analytics event.
 */
package com.quavoro.community.ui.category

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quavoro.community.databinding.CommunityItemPostBinding
import com.quavoro.community.model.response.PostModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx

class CommunityPostItemAction : (View) -> Unit {
    val postModel: PostModel
    val adapter: CommunityCategoryAdapter
    val binding: CommunityItemPostBinding
    /**
     * This is fixed by the constructor that was used: 0 for the like toggle and 1 for the more
     * menu.
     */
    val actionType: Int

    constructor(
        postModel: PostModel,
        adapter: CommunityCategoryAdapter,
        binding: CommunityItemPostBinding
    ) {
        this.postModel = postModel
        this.adapter = adapter
        this.binding = binding
        actionType = 0
    }

    constructor(
        adapter: CommunityCategoryAdapter,
        postModel: PostModel,
        binding: CommunityItemPostBinding
    ) {
        this.postModel = postModel
        this.adapter = adapter
        this.binding = binding
        actionType = 1
    }

    override fun invoke(itemView: View) {
        when (actionType) {
            0 -> {
                val isLike = postModel.isLike
                val puuid = postModel.puuid
                // Only the view model is called when cancelling. The heart animation plays only
                // when adding a like, and postModel.isLike is not changed here.
                if (isLike) {
                    adapter.listAdapter?.let { it.fragment.viewModel.cancelLike("post", puuid) }
                } else {
                    // Resetting progress to 0 makes the animation replay from its start even if an
                    // earlier run left it at the end.
                    binding.likeAnimation.progress = 0f
                    binding.likeAnimation.playAnimation()
                    adapter.listAdapter?.let { it.fragment.viewModel.addLike("post", puuid) }
                }
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000086", postModel.puuid)
            }

            else -> {
                adapter.listAdapter?.let { listener ->
                    val fragment = listener.fragment
                    // Popup attached to the item's more icon
                    val info = XPopup.Builder(fragment.requireActivity()).popupInfo
                    info.OooOOOo = false
                    // Setting the anchor places the attach popup beside the item's icon. The width
                    // of 170 dp is converted to pixels for the device's density.
                    info.atView = binding.icon
                    info.popupWidth = fragment.dpToPx(170)
                    val popupView: BasePopupView = MoreOptionPopupView(
                        fragment.requireActivity(),
                        postModel,
                        MoreOperationClick(fragment)
                    )
                    // The builder's popup info is assigned before show(), so the anchor and width
                    // take effect for this display.
                    popupView.popupInfo = info
                    popupView.show()
                }
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000089", postModel.puuid)
            }
        }
    }
}
