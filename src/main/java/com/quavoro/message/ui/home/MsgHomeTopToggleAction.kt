package com.quavoro.message.ui.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MsgHomeTopToggleAction(
    private val fragment: MsgHomeFragment
) : (Boolean, String) -> Unit {
    /**
     * Checked pins the message and unchecked unpins it. Both requests run in the view lifecycle
     * scope, so they are cancelled if the view is destroyed.
     */
    override fun invoke(isChecked: Boolean, id: String) {
        fragment.apply {
            if (isChecked) {
                // 是否是置顶
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.deliverMsgTop(id)
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.cancelDeliverMsgTop(id)
                }
            }
            // Tracked for both directions, before the request finishes.
            daPage.addEvent("Msg", "sxs_1000588")
        }
    }
}
