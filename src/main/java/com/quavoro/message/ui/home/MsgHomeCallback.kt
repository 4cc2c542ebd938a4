package com.quavoro.message.ui.home

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.HotCompany
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.model.MessageWrapped
import com.quavoro.message.ui.home.adapter.ItemPackage
import com.quavoro.message.ui.home.adapter.RiskAdVH
import com.quavoro.message.ui.home.adapter.StatusAdapter
import com.quavoro.message.ui.home.dialog.HotEnterpriseSheetDialog
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches on branch, and the branch decides what receiver must be. Branch 0 to 9 read it as
 * MsgHomeFragment and the else branch reads it as MsgHomeViewModel, so a mismatched pair throws
 * ClassCastException on first use.
 */
class MsgHomeCallback(private val receiver: Any, private val branch: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.cleanUnReadMsg()
                }
                // Tracking runs right away, without waiting for the unread-clearing coroutine to
                // finish.
                fragment.daPage.addEvent("Msg", "sxs_1000282")
                return Unit
            }
            1 -> {
                fragment.binding.refreshLayout.isRefreshing = (p1 as Boolean?) ?: false
                return Unit
            }
            2 -> {
                val list = p1 as List<HotCompany>?
                if (!list.isNullOrEmpty()) {
                    val adapter = fragment.headerAdapter
                    // The hot-enterprise row shows at most 8 entries.
                    val nList = list.take(8)
                    if (nList.isEmpty()) {
                        val prepos = adapter.currentList.indexOfFirst {
                            it is ItemPackage.HotEnterprise
                        }
                        if (prepos > -1) {
                            val temp = adapter.currentList.toMutableList()
                            temp.removeAt(prepos)
                            // sortBy is stable and puts false before true, so the hot-enterprise
                            // item moves to the end while the other header items keep their order.
                            temp.sortBy { it is ItemPackage.HotEnterprise }
                            adapter.submitList(temp)
                        }
                    } else {
                        val prepos = adapter.currentList.indexOfFirst {
                            it is ItemPackage.HotEnterprise
                        }
                        if (prepos > -1) {
                            val temp = adapter.currentList.toMutableList()
                            temp[prepos] = ItemPackage.HotEnterprise(nList)
                            temp.sortBy { it is ItemPackage.HotEnterprise }
                            adapter.submitList(temp)
                        } else {
                            val temp = adapter.currentList.toMutableList()
                            temp.add(ItemPackage.HotEnterprise(nList))
                            temp.sortBy { it is ItemPackage.HotEnterprise }
                            adapter.submitList(temp)
                        }
                    }
                    val layoutManager = fragment.binding.recyclerView
                    // Returns to the top only if the list is already at the top, so an updated
                    // header row stays visible without moving a user who has scrolled down.
                    if (!layoutManager.canScrollVertically(-1))
                        fragment.binding.recyclerView.scrollToPosition(0)
                }
                return Unit
            }
            3 -> {
                val adBean = p1 as AdBean
                ServiceManager.get(AppService::class)
                    ?.adJump(fragment.requireContext(), adBean, "sxsxx")
                fragment.daPage.addEvent("ads", "ads_1000042", adBean.campaignUuid)
                return Unit
            }
            4 -> {
                Router.with(fragment.requireContext())
                    .host("setting")
                    .path("notify")
                    .forward()
                return Unit
            }
            5 -> {
                val enterpriseId = p1 as Int
                val fm = fragment.parentFragmentManager
                val dialogFragment = fm.findFragmentByTag(HotEnterpriseSheetDialog::class.java.simpleName)
                // A tap that arrives while the sheet is still attached finds it by tag and does
                // not open a second one.
                if (dialogFragment == null) {
                    HotEnterpriseSheetDialog.newInstance(enterpriseId).show(fragment.parentFragmentManager, HotEnterpriseSheetDialog::class.java.simpleName)
                }
                return Unit
            }
            6 -> {
                val holder = p1 as RecyclerView.ViewHolder
                if (holder is RiskAdVH) {
                    fragment.daPage.addEvent(
                        "ads",
                        "ads_1000050",
                        holder.wrapped?.message?.uuid,
                        extValue = "风控消息广告"
                    )
                }
                return Unit
            }
            7 -> {
                val t = p1 as MessageTotalModel?
                if (t != null) {
                    val adapter = fragment.headerAdapter
                    val index = adapter.currentList.indexOfFirst { it is ItemPackage.Header }

                    if (index == -1) {
                        val temp = adapter.currentList.toMutableList()
                        temp.add(ItemPackage.Header(t))
                        // Same stable sort as the hot-enterprise row: the header item ends up last
                        // and the rest keep their order.
                        temp.sortBy { it is ItemPackage.Header }
                        adapter.submitList(temp)
                    } else {
                        val temp = adapter.currentList.toMutableList()
                        temp[index] = ItemPackage.Header(t)
                        temp.sortBy { it is ItemPackage.Header }
                        adapter.submitList(temp)
                    }
                }
                return Unit
            }
            8 -> {
                val data = p1 as List<MessageWrapped>?
                fragment.msgListAdapter.submitList(data)

                val footerAdapter = fragment.statusAdapter
                val listAdapter = fragment.msgListAdapter
                // Only one of the message list and the status footer is attached to concatAdapter
                // at a time, chosen by whether there is data.
                if (data.isNullOrEmpty()) {
                    fragment.concatAdapter.removeAdapter(listAdapter)
                    fragment.concatAdapter.addAdapter(footerAdapter)
                    footerAdapter.status = StatusAdapter.Status.EMPTY
                    // Setting status does not notify the adapter, so the single status row is
                    // refreshed by hand.
                    footerAdapter.notifyItemChanged(0)
                } else {
                    fragment.concatAdapter.removeAdapter(footerAdapter)
                    fragment.concatAdapter.addAdapter(listAdapter)
                }
                return Unit
            }
            9 -> {
                val throwable = p1 as Throwable?
                if (fragment.msgListAdapter.currentList.isEmpty()) {
                    val footerAdapter = fragment.statusAdapter
                    val listAdapter = fragment.msgListAdapter
                    fragment.concatAdapter.removeAdapter(listAdapter)
                    fragment.concatAdapter.addAdapter(footerAdapter)
                    footerAdapter.status = StatusAdapter.Status.ERROR
                    footerAdapter.errorText = throwable?.message
                    footerAdapter.notifyItemChanged(0)
                } else {
                    fragment.context?.showToast(throwable?.message)
                }
                return Unit
            }
            else -> {
                val wList = p1 as List<MessageWrapped>?
                val id = viewModel.lastMsgId
                // Unlike the other branches, this one returns the list it is given, with treehole
                // messages set to zero unread whenever lastMsgId is set.
                return if (!id.isNullOrEmpty()) {
                    wList?.map { wrapped ->
                        val wMsg = wrapped.message
                        // Only a row still unread is written back: the write triggers this mapping
                        // again, and then finds it read.
                        if (wMsg.stype == HomeMessageListModel.SType.treehole && wMsg.unreadNum != 0) {
                            val nMsg = wMsg.copy(unreadNum = 0)
                            viewModel.viewModelScope.launchCatch(Dispatchers.IO) {
                                MessageRoomDatabase.getInstance().messageListDao().upsertAll(listOf(nMsg))
                            }
                            wrapped.copy(message = nMsg)
                        }else wrapped
                    }
                } else {
                    wList
                }
            }
        }
    }
    private val fragment:MsgHomeFragment
        get() = receiver as MsgHomeFragment
    private val viewModel: MsgHomeViewModel
        get() = receiver as MsgHomeViewModel
}
