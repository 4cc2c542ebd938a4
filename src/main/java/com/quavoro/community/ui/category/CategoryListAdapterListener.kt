package com.quavoro.community.ui.category

import com.quavoro.community.model.response.PostModel
import com.quavoro.community.ui.post.PostDetailActivity

/**
 * The list's item operations, handed to [CommunityCategoryAdapter.listAdapter]: a post opens its detail page,
 * whose result comes back to the fragment's launcher.
 */
class CategoryListAdapterListener(val fragment: CommunityCategoryFragment) : CommunityCategoryAdapter.OnItemOperation {

    override fun onItemClick(model: PostModel) {
        PostDetailActivity.start(fragment.requireContext(), model.puuid, fragment.postDetailLauncher)
    }

    fun onPostClick(model: PostModel) = onItemClick(model)
}
