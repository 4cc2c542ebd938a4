package com.quavoro.community.ui.treehole

import android.view.View
import com.quavoro.community.ui.mine.CommunityHomepageActivity

/**
 * Click handler for tree hole tips dialog buttons.
 *
 * Either retries receiving a letter or opens the user's community homepage.
 *
 * @param fragment: Reference to the TreeHoleFragment.
 * @param typeId: Identifier representing the type of click action.
 */
internal class TreeHoleClickListener(private val fragment: TreeHoleFragment, private val typeId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (typeId) {
            0 -> fragment.viewModel.receiving()
            1 -> {
                CommunityHomepageActivity.start(fragment.requireContext(), TreeHoleSupplier(fragment, 0).invoke() as String)
            }
            else -> {
                // Any type other than 0 and 1 behaves exactly like type 1.
                CommunityHomepageActivity.start(fragment.requireContext(), TreeHoleSupplier(fragment, 0).invoke() as String)
            }
        }
    }
}
