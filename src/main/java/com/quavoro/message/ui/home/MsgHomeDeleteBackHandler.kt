package com.quavoro.message.ui.home

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.message.model.HomeMessageListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsgHomeDeleteBackHandler(
    private val fragment: MsgHomeFragment,
    private val kind: Int
) : (HomeMessageListModel) -> Unit {
    /**
     * kind 0 deletes the message and any other kind revokes it.
     */
    override fun invoke(data: HomeMessageListModel) {
        when(kind) {
            0 -> fragment.apply {
                //删除
                if(HomeMessageListModel.SType.treehole == data.type)
                    // Runs in the view model scope on IO, so removal is not tied to the fragment's
                    // view.
                    launchCatch(homeViewModel.viewModelScope, Dispatchers.IO) {
                        homeViewModel.removeTreeHoleItem(data)
                    }
                else if(HomeMessageListModel.SType.qa == data.type) {
                    homeViewModel.run {
                        // Created lazily so onErrorTips is attached before start3 runs it.
                        launchCatchLazy(viewModelScope, Dispatchers.IO) {
                            deleteInviteAnswerMsg(data)
                        }.also(::onErrorTips).start3()
                    }
                }
                else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        homeViewModel.deliverDelete(data.id)
                    }
                    // Only this generic delete path is tracked. Treehole and qa deletions send no
                    // event.
                    daPage.addEvent("Msg", "sxs_1000248")
                }
            }
            else -> fragment.apply {
                //撤回
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.deliverBack(data.id)
                }
                daPage.addEvent("Msg", "sxs_1000249", data.id)
            }
        }
    }
}
