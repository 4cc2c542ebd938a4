/*
 * Pages InternResponse rows into InternVH holders, diffing items by id and contents by equality.
 * Each bind attaches two listeners: the logo area opens the item's live room through TvService,
 * and the row runs the click flow in onItemClick.
 */
package com.quavoro.job.ui.intern.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.InternVH
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.service.ServiceManager

internal class JobPagingAdapter(
    private val sourceFrom: String?,
    private val pageName: String?,
    private val clickListener: ((InternResponse) -> Unit)?,
    private val daPage: DAHelper.DAPage?,
    private val daExt: String?
) : PagingDataAdapter<InternResponse, InternVH>(object : DiffUtil.ItemCallback<InternResponse>() {
    override fun areItemsTheSame(oldItem: InternResponse, newItem: InternResponse): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: InternResponse, newItem: InternResponse): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternVH {
        val viewHolder = InternVH(parent, daPage = daPage, daExt = daExt)
        return viewHolder
    }

    override fun onBindViewHolder(holder: InternVH, position: Int) {
        // For a placeholder that has not loaded yet, getItem returns null and the row is left
        // unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
        holder.binding.run {
            // Listeners are reattached on every bind so they capture the current item; the
            // position is read when the click happens.
            logoBgLayout.onClick {
                openLittleLive(item, it)
            }
            root.onClick {
                onItemClick(item, holder.bindingAdapterPosition, holder, it)
            }
        }
    }

    private fun onItemClick(
        item: InternResponse,
        position: Int,
        holder: InternVH,
        it: View
    ) {
        // The caller's callback runs first, before the item is marked clicked or the detail screen
        // opens.
        clickListener?.invoke(item)

        item.markClicked(true)
        // After markClicked, the row is rebound so its clicked state can be drawn. The rebind is
        // skipped when the holder no longer has a position.
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)

        val context = holder.itemView.context
        ServiceManager.get(JobService::class)
            ?.openDetail(context, item.id, pageName, item.extra, daExt)

        // The click event is reported only when sourceFrom is set. A null sourceFrom skips it.
        sourceFrom?.let {
            DAHelper.reportEvent(it, "", "click", "list_1000002", item.id, item.extra)
        }

    }

    private fun openLittleLive(
        item: InternResponse,
        it: View
    ) {
        // When the service lookup yields null, the click does nothing.
        ServiceManager.get(TvService::class)
            ?.goLittleLive(it.context, item.liveRoomId)
    }

}
