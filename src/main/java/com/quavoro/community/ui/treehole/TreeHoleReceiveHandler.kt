package com.quavoro.community.ui.treehole

import android.view.View
import com.quavoro.community.databinding.CommunityFragmentTreeHoleBinding
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.dalibrary.DAHelper

/**
 * Click handler for receive-related actions.
 *
 * Depending on the type it starts receiving a letter, opens the user's community
 * homepage, or dismisses a tips dialog and forwards the click.
 *
 * @param listener: The TreeHoleFragment or the TipsDialog the action belongs to.
 * @param target: The fragment binding or the click listener to forward to.
 * @param typeId: Identifier representing the type of click action.
 */
internal class TreeHoleReceiveHandler(
    private val listener: View.OnCreateContextMenuListener,
    private val target: Any?,
    private val typeId: Int
) : (Any?) -> Unit {

    /**
     * This always builds type 1, with the fragment as listener and the binding as target.
     */
    constructor(binding: CommunityFragmentTreeHoleBinding, fragment: TreeHoleFragment) : this(fragment, binding, 1)

    override fun invoke(parameter: Any?) {
        // The parameter must be a non-null View in every branch, although only the forwarding
        // branch uses it.
        val view = parameter as View
        // For other types, listener must be a TipsDialog and target a View.OnClickListener. The
        // dialog is dismissed before the click is forwarded with the same view.
        when (typeId) {
            0 -> {
                val viewModel = (listener as TreeHoleFragment).viewModel
                viewModel.receiving()
                val binding = target as CommunityFragmentTreeHoleBinding
                binding.postButton.text = "收取中>>>"
                // The back image ignores clicks while a letter is being received.
                binding.backImage.isClickable = false
                DAHelper.addEvent("sdsy", "bbs", "bbs_1000003")
            }
            1 -> {
                (target as CommunityFragmentTreeHoleBinding).backgroundView.visibility = View.GONE
                val fragment = listener as TreeHoleFragment
                CommunityHomepageActivity.start(fragment.requireContext(), TreeHoleSupplier(fragment, 0).invoke() as String)
                DAHelper.addEvent("sdsy", "bbs", "bbs_100001")
            }
            else -> {
                (listener as TipsDialog).dismiss()
                (target as View.OnClickListener).onClick(view)
            }
        }
    }
}
