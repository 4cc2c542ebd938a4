/*
 * Carries out the delete and revoke choices from a home-list row's option dialog. Kind 0 deletes
 * the row, using a route chosen by the row's stype. Any other kind revokes it. MsgHomeItemHandler
 * creates one instance of each kind for every dialog it shows.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.message.model.HomeMessageListModel
import kotlinx.coroutines.Dispatchers

class MsgHomeDeleteBackHandler(
    private val fragment: MsgHomeFragment,
    private val kind: Int
) : (HomeMessageListModel) -> Unit {
    override fun invoke(data: HomeMessageListModel) {
        // Only 0 selects delete, so 1 or any other value falls through to revoke.
        when(kind) {
            0 -> fragment.apply {
                //删除
                if(HomeMessageListModel.SType.treehole == data.stype)
                    // Tree-hole rows are removed through the view model on the IO dispatcher. This
                    // branch and the qa branch record no analytics event, unlike the fallback at
                    // 33.
                    homeViewModel.viewModelScope.launchCatch(Dispatchers.IO) {
                        homeViewModel.removeTreeHoleItem(data)
                    }
                else if(HomeMessageListModel.SType.qa == data.stype) {
                    homeViewModel.run {
                        // Created lazily so onErrorTips is attached before start runs it.
                        viewModelScope.launchCatchLazy(Dispatchers.IO) {
                            deleteInviteAnswerMsg(data)
                        }.also(::onErrorTips).start()
                    }
                }
                else {
                    // The fragment's form collects the request (the view model's flow alone is cold).
                    deliverDelete(data.uuid)
                    daPage.addEvent("Msg", "sxs_1000248")
                }
            }
            else -> fragment.apply {
                //撤回
                deliverBack(data.uuid)
                // The revoke event carries the row's uuid, which the delete event at 33 does not.
                daPage.addEvent("Msg", "sxs_1000249", data.uuid)
            }
        }
    }
}
