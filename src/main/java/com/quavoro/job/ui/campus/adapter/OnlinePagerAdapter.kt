/*
 * Pages the online-apply groups, one page per Apply item. Each page is its own RecyclerView that
 * lays out that group's companies in a two-column grid through OnlineCompanyAdapter. setItems only
 * replaces the list, so the caller has to notify the adapter of the change.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.model.CampusHeaderModel.Apply
import com.quavoro.ktutils.KtUtilCode

internal class OnlinePagerAdapter : RecyclerView.Adapter<OnlinePagerAdapter.OnlineHolder>() {
    private var items: List<Apply> = emptyList()

    class OnlineHolder(val view: RecyclerView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineHolder {
        return RecyclerView(parent.context).apply {
            // -1 is MATCH_PARENT, so each page fills the pager in both directions.
            layoutParams = RecyclerView.LayoutParams(-1, -1)
            // Adds 10 dp of padding on the left and right and keeps the view's existing top and
            // bottom padding.
            setPadding(
                (10 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                paddingTop,
                (10 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                paddingBottom
            )
        }.let { OnlineHolder(it) }
    }

    override fun onBindViewHolder(holder: OnlineHolder, position: Int) {
        val item = items[position]
        // Each bind sets a new child adapter and grid manager, so a recycled page shows only the
        // companies of its current group.
        holder.view.adapter = OnlineCompanyAdapter(item.companies)
        holder.view.layoutManager = GridLayoutManager(holder.view.context, 2)
    }

    override fun getItemCount() = items.size

    fun setItems(list: List<Apply>) {
        items = list
    }
}
