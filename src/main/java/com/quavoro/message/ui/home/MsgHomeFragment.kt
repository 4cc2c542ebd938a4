package com.quavoro.message.ui.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MsgHomeFragment : MsgCacheBaseFragment<FragmentMessageBoxHomeBinding>(), SecondTitleView,
    EventBusSubscribe {

    private val homeViewModel by viewModelByActivity<MsgHomeViewModel>()


    private fun cancelDeliverMsgTop(duuid: String) {
        // Launched in the fragment's lifecycleScope, so the request is cancelled when the fragment
        // is destroyed and no toast follows.
        lifecycleScope.launch {
            // flowOn moves only the upstream request to IO, while catch and collect stay on the
            // launching dispatcher where toasts are shown. A success toast appears once per
            // emitted value, and none if nothing is emitted.
            homeViewModel.cancelDeliverMsgTop(duuid)
                .flowOn(Dispatchers.IO)
                .catch { showToast("取消置顶失败") }
                .collect { showToast("取消置顶成功") }
        }
    }

    private fun cleanUnReadMsg() {
        lifecycleScope.launch {
            homeViewModel.cleanUnReadMsg()
                .flowOn(Dispatchers.IO)
                .catch { showToast(it.message) }
                .collect { showToast("一键已读成功") }
        }
    }

    private fun deliverBack(duuid: String) {
        lifecycleScope.launch {
            homeViewModel.deliverBack(duuid)
                .flowOn(Dispatchers.IO)
                .catch { showToast(it.message) }
                .collect { showToast("撤回成功") }
        }
    }

    private fun deliverDelete(duuid: String) {
        lifecycleScope.launch {
            homeViewModel.deliverDelete(duuid)
                .flowOn(Dispatchers.IO)
                .catch { showToast(it.message) }
                .collect { showToast("删除成功") }
        }
    }

}
