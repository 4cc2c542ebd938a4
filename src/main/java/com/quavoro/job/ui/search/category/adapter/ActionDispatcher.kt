package com.quavoro.job.ui.search.category.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.search.company.SearchCompanyAdapter
import com.quavoro.job.ui.search.intern.AreaFilterPopup
import com.quavoro.job.ui.search.widget.FilterView

/**
 * Click actions of the search result rows and filter popups; [kind] selects which one runs.
 * 1: a company row opens that company's page; 2: a video row starts playing; 4: the area popup's
 * confirm: its picks go into the popup's selected areas, the popup closes and the list reloads.
 */
class ActionDispatcher(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val item = (argument as SearchCompanyAdapter).getItem(holder.bindingAdapterPosition) ?: return
                if (item.companyUuid.isEmpty()) return
                CompanyDetailV2Activity.start(holder.itemView.context, item.companyUuid, daPageKey = "ssjgy")
            }
            2 -> {
                val holder = target as RecyclerView.ViewHolder
                (argument as SearchCompanyAdapter).listener?.onViewAttached(holder, holder.bindingAdapterPosition)
            }
            4 -> {
                val popup = argument as AreaFilterPopup
                popup.selectSet.clear()
                (target as FilterView).getSelectedItemsByListener()
                popup.dismiss()
                popup.listener()
            }
        }
    }
}
