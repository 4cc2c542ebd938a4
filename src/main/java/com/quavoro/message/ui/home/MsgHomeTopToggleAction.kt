/*
 * Pins or unpins a delivered message when the option dialog's switch changes, using the view
 * model's flow for each direction. Each flow is collected on the fragment's view lifecycle scope,
 * with its upstream on the IO dispatcher. A failure is shown as a toast of its message.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MsgHomeTopToggleAction(
    private val fragment: MsgHomeFragment
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, id: String) {
        fragment.apply {
            if (isChecked) {
                // 是否是置顶
                viewLifecycleOwner.lifecycleScope.launch {
                    // The empty collect exists only to run the request. Errors are caught after
                    // flowOn, so the toast runs on the collecting scope.
                    homeViewModel.deliverMsgTop(id).flowOn(Dispatchers.IO)
                        .catch { context?.showToast(it.message) }.collect()
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.cancelDeliverMsgTop(id).flowOn(Dispatchers.IO)
                        .catch { context?.showToast(it.message) }.collect()
                }
            }
            // Logged right after launching, whether the pin request later succeeds or fails, and
            // for both directions.
            daPage.addEvent("Msg", "sxs_1000588")
        }
    }
}
