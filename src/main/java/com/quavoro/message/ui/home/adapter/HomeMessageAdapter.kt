/*
 * Displays a home message list in a RecyclerView, with a separate row layout for each message
 * type. getItemViewType maps each model's type to a view holder's viewType, and onCreateViewHolder
 * builds that holder and attaches click and long-click handlers. onBindViewHolder hands the model
 * to any holder implementing BindableHolder. Analytics events fire when treehole or Q&A rows
 * attach, or on demand through reportTreeholeExposure.
 */
package com.quavoro.message.ui.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.dalibrary.Analytics
import com.quavoro.ktutils.view.ViewUtils
import com.quavoro.message.model.HomeMessageListModel
import tracking.WebUtils

class HomeMessageAdapter : ListAdapter<HomeMessageListModel, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<HomeMessageListModel>() {
        override fun areItemsTheSame(oldItem: HomeMessageListModel, newItem: HomeMessageListModel): Boolean {
            // Rows with equal ids count as the same item, so DiffUtil treats an id match as an
            // update or move, not a remove and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HomeMessageListModel, newItem: HomeMessageListModel): Boolean {
            // Uses ==, so a row is rebound whenever equals reports a difference.
            return oldItem == newItem
        }
    }

    /**
     * Both listeners stay null until their setters run, and clicks are ignored until then.
     */
    private var itemClickListener: ((position: Int, item: HomeMessageListModel) -> Unit)? = null
    private var itemLongClickListener: ((position: Int, item: HomeMessageListModel) -> Boolean)? = null

    /**
     * This when is exhaustive over SType, so a new type needs a branch here and a matching branch
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        HomeMessageListModel.SType.normal_deliver -> NormalDeliverViewHolder.viewType
        HomeMessageListModel.SType.invite_deliver -> InviteDeliverViewHolder.viewType
        HomeMessageListModel.SType.risk -> RiskViewHolder.viewType
        HomeMessageListModel.SType.notice -> NoticeViewHolder.viewType
        HomeMessageListModel.SType.today_opportunity -> TodayOpportunityViewHolder.viewType
        HomeMessageListModel.SType.live -> LiveViewHolder.viewType
        HomeMessageListModel.SType.treehole -> TreeholeViewHolder.viewType
        HomeMessageListModel.SType.qa -> QaViewHolder.viewType
        HomeMessageListModel.SType.system_invite_deliver -> SystemInviteDeliverViewHolder.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside the current list.
        val model = currentList.getOrNull(position) ?: return
        // Holders that do not implement BindableHolder are left unbound.
        if (holder is BindableHolder) {
            holder.bind(model)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any unrecognised viewType falls back to a NormalDeliverViewHolder.
        return when (viewType) {
            NormalDeliverViewHolder.viewType -> NormalDeliverViewHolder(parent)
            RiskViewHolder.viewType -> RiskViewHolder(parent)
            NoticeViewHolder.viewType -> NoticeViewHolder(parent)
            InviteDeliverViewHolder.viewType -> InviteDeliverViewHolder(parent)
            TodayOpportunityViewHolder.viewType -> TodayOpportunityViewHolder(parent)
            LiveViewHolder.viewType -> LiveViewHolder(parent)
            TreeholeViewHolder.viewType -> TreeholeViewHolder(parent)
            QaViewHolder.viewType -> QaViewHolder(parent)
            SystemInviteDeliverViewHolder.viewType -> SystemInviteDeliverViewHolder(parent)
            else -> NormalDeliverViewHolder(parent)
        }.also { holder ->
            ViewUtils.onClick(holder.itemView) { view ->
                WebUtils.trackViewClick(view)
                // The position is read at click time because holders are recycled. During layout
                // changes it can be NO_POSITION (-1), so getOrNull returns null and the click is
                // dropped.
                val position = holder.bindingAdapterPosition
                val model = currentList.getOrNull(position) ?: return@onClick
                itemClickListener?.invoke(position, model)
            }
            ViewUtils.onLongClick(holder.itemView) {
                val position = holder.bindingAdapterPosition
                val model = currentList.getOrNull(position) ?: return@onLongClick false
                // Returns false when no listener is set or the position is invalid.
                itemLongClickListener?.invoke(position, model) ?: false
            }
        }
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so a row scrolled out and back in reports again.
        when (holder) {
            is TreeholeViewHolder -> Analytics.trackEvent("sxsxx", "Msg", "sxs_1000137")
            is QaViewHolder -> Analytics.trackEvent("sxsxx", "Msg", "sxs_1000145")
        }
    }

    // Reports an event for every treehole item among the first [count] items.
    fun reportTreeholeExposure(count: Int) {
        // The count is clamped to the list size. For example, count 10 with 4 items gives indices
        // 3 down to 0, and a count of zero or less runs no iterations.
        val limit = if (count > itemCount) itemCount else count
        for (i in limit - 1 downTo 0) {
            if (getItemViewType(i) == TreeholeViewHolder.viewType) {
                Analytics.trackEvent("sxsxx", "Msg", "sxs_1000137")
            }
        }
    }

    /**
     * Replaces any earlier listener. The existing handlers read the field at click time, so the
     * change applies to rows already created.
     */
    fun setOnItemLongClickListener(block: (position: Int, item: HomeMessageListModel) -> Boolean) {
        itemLongClickListener = block
    }

    fun setOnItemClickListener(block: (position: Int, item: HomeMessageListModel) -> Unit) {
        itemClickListener = block
    }

}
