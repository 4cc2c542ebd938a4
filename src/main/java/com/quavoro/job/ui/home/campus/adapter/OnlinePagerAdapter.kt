/*
 * Shows each CampusHeaderModel.Apply item as one full-size RecyclerView page that lays out the
 * item's list in a two-column grid through OnlineCompanyAdapter. Pages come from the lateinit
 * items list, which must be assigned before the RecyclerView asks for a count. Otherwise any
 * access throws UninitializedPropertyAccessException.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.ktutils.core.dpToPx

class OnlinePagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: List<CampusHeaderModel.Apply>

    class OnlineHolder(val recyclerView: RecyclerView): RecyclerView.ViewHolder(recyclerView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OnlineHolder(
            RecyclerView(parent.context).apply {
                // -1 is MATCH_PARENT for both width and height, so each page fills its parent.
                layoutParams = RecyclerView.LayoutParams(-1,-1)
                // Only left and right padding change; top and bottom keep the view's existing
                // values.
                val hPadding = 10.dpToPx(this)
                setPadding(hPadding,paddingTop,hPadding,paddingBottom)
            }
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        (holder as OnlineHolder).recyclerView.apply {
            // Each bind installs a new adapter and layout manager, so a recycled holder never
            // keeps the previous page's companies.
            adapter = OnlineCompanyAdapter(item.list)
            layoutManager = GridLayoutManager(context,2)
        }
    }

    override fun getItemCount() = items.size

}
