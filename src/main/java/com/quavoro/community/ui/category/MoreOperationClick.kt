package com.quavoro.community.ui.category

import com.quavoro.community.model.response.PostModel
import com.quavoro.community.util.showInputPopup

/**
 * The more-options popup of a post in the list: 0 collects or cancels the collection, 1 asks for a report
 * reason and reports, 2 deletes my post.
 */
class MoreOperationClick(val fragment: CommunityCategoryFragment) : MoreOptionPopupView.OnOptionClick {

    override fun onClick(postModel: PostModel, index: Int) {
        when (index) {
            0 -> if (postModel.isCollect) {
                fragment.viewModel.cancelCollect(postModel.puuid)
            } else {
                fragment.viewModel.addCollect(postModel.puuid)
            }

            1 -> if (!postModel.isReport) {
                fragment.requireActivity().showInputPopup(PostFragmentActionHandler(postModel, fragment, 3))
            }

            else -> PostFragmentActionHandler(postModel, fragment, 0).invoke(null)
        }
    }
}
