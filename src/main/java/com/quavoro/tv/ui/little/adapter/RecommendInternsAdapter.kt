/*
 * Shows recommended intern positions from a full list (allItems) and a filtered list
 * (filteredItems) that holds the result of the city and industry filters. updateData replaces both
 * lists and clears exposedIds. applyFilter rebuilds filteredItems from allItems and reports
 * through onEmptyChanged whether the result is empty. Binding stores a Pair of internUuid and
 * doubleSelectId in each item view's tag. The holder's upload and tag methods and
 * onViewAttachedToWindow read that Pair for exposure events, while clicks resolve the model from
 * filteredItems and pass it to OnItemClickListener.
 */
package com.quavoro.tv.ui.little.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.utils.buildPositionInfo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvItemRecommendInternsBinding
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus

/**
 * 实习生推荐
 */
class RecommendInternsAdapter(
    val hideActions: Boolean,
    val onEmptyChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var liveStatus: LittleLiveStatus? = null
    /**
     * filteredItems is reset to the whole new list without reapplying filterCity or
     * filterIndustry, and onEmptyChanged is not called; call applyFilter afterwards if filters
     * should stay in effect.
     */
    fun updateData(list: List<InternModel>, liveStatus: LittleLiveStatus?) {
        this.liveStatus = liveStatus
        this.allItems = list
        this.filteredItems = list
        exposedIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Two items match only when both id and internUuid are equal; contents are compared with
     * InternModel's equals.
     */
    class Differ : DiffUtil.ItemCallback<InternModel>() {
        override fun areItemsTheSame(oldItem: InternModel, newItem: InternModel): Boolean {
            return oldItem.id == newItem.id && oldItem.internUuid == newItem.internUuid
        }

        override fun areContentsTheSame(oldItem: InternModel, newItem: InternModel): Boolean {
            return oldItem == newItem
        }
    }

    var allItems: List<InternModel> = emptyList()
    var filteredItems: List<InternModel> = allItems
    var onItemClickListener: OnItemClickListener? = null
    var pageId: String = ""
    var refererId: String = ""

    // 挂载时不在屏幕可见区域内的卡片ID，换数据时清空
    val exposedIds = arrayListOf<String>()

    /**
     * "全部" acts as a wildcard. With city "全部" and industry "IT", every city is kept but only
     * models whose job is "IT".
     */
    var filterCity: String = "全部"
    var filterIndustry: String = "全部"

    fun applyFilter() {
        // 遍历完整的 allItems，按城市和行业筛选
        val filtered = allItems.filter { model ->
            val cityMatch = filterCity == "全部" || filterCity == model.city
            val industryMatch = filterIndustry == "全部" || filterIndustry == model.job
            cityMatch && industryMatch
        }
        filteredItems = filtered
        // Fires on every filter pass, including when the empty state has not changed.
        onEmptyChanged.invoke(filtered.isEmpty())
        notifyDataSetChanged()
    }

    /**
     * Until onBindViewHolder sets the tag, upload sends nothing and tag() returns null.
     */
    class RecommendInternsVH private constructor(val binding: TvItemRecommendInternsBinding) :
        RecyclerView.ViewHolder(binding.root), IDaUpload {

        constructor(parent: ViewGroup) : this(
            TvItemRecommendInternsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun upload() {
            val info = itemView.tag as? Pair<*, *> ?: return
            DAHelper.DAPageChain("sxh_hall").apply {
                eventType = "exposure"
                eventValue = "sxh_dt"
                // first is internUuid and second is doubleSelectId, matching the order set in
                // onBindViewHolder.
                eventExtra = "${info.second}"
                eventId = "sxs_1000074"
                eventParam = "${info.first}"
            }.send()
        }

        override fun tag(): Any? {
            return (itemView.tag as? Pair<*, *>)?.first
        }
    }

    override fun getItemCount(): Int = filteredItems.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendInternsVH
        // A position beyond filteredItems leaves the recycled view showing whatever it held
        // before.
        val data = filteredItems.getOrNull(position) ?: return
        holder.itemView.tag = data.internUuid to data.doubleSelectId
        holder.binding.apply {
            tagOne.apply {
                // A delivered item (isDeliver 1) wins. Otherwise isAppointment 1 picks the
                // appointment label, and anything else gets the plain deliver label. isSelected
                // follows the delivered state only.
                text = when (data.isDeliver) {
                    1 -> "已投递"
                    else -> if (data.isAppointment == 1) "预约投递" else "投递"
                }
                isSelected = data.isDeliver == 1
            }
            infoThree.text = data.name
            infoTwo.text = data.salaryScope

            tagTwo.apply {
                // A null liveStatus, or any status other than these three, hides the deliver
                // button. hideActions hides it in every status.
                isVisible = (liveStatus == LittleLiveStatus.STARTED ||
                        liveStatus == LittleLiveStatus.UPCOMING ||
                        liveStatus == LittleLiveStatus.INTERRUPT) && !hideActions
            }

            // Either isXz branch starts with city. One adds degree and each hopeYou entry; the
            // other adds days per week and duration in months, e.g. 4 and 6 give "4天/周" and "6个月".
            if (data.isXz) {
                infoOne.text = buildPositionInfo(sequence {
                    yield(data.city)
                    yield(data.degree)
                    data.hopeYou.forEach { yield(it) }
                }.toList(), 0, 30)
            } else {
                infoOne.text = buildPositionInfo(sequence {
                    yield(data.city)
                    yield("${data.daysPerWeek}天/周")
                    yield("${data.internshipDuration}个月")
                }.toList(), 0, 30)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = RecommendInternsVH(parent)
        holder.binding.apply {
            root.onClick {
                // The position is read at click time, so the lookup follows later list changes.
                // NO_POSITION (-1) makes getOrNull return null and the click is ignored.
                filteredItems.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                    onItemClickListener?.onItemClick(model)
                }
            }
            tagTwo.onClick {
                filteredItems.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                    onItemClickListener?.onDeliverClick(model)
                }
            }
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as RecommendInternsVH
        super.onViewAttachedToWindow(holder)
        // For "sxh_hall" no event is sent here; the holder's upload builds that page's event
        // instead.
        if (pageId == "sxh_hall") return
        val info = holder.itemView.tag as? Pair<*, *> ?: return
        val internUuidId = info.first
        val rect = Rect()

        // 卡片在屏幕上有可见区域时才上报
        val isFullyVisible = holder.binding.root.getGlobalVisibleRect(rect)

        if (!isFullyVisible) {
            // 当前不可见，先把 internUuidId 记下来
            exposedIds.add("$internUuidId")
            return
        }
        // A visible card with an empty pageId or refererId is neither reported nor recorded.
        if (pageId.isEmpty() || refererId.isEmpty()) {
            return
        }
        // 上报卡片曝光
        DAHelper.addRecommendEvent(
            page = pageId,
            fromPage = refererId,
            eventType = "tv_event",
            eventId = "sxs_1000031",
            contentId = "$internUuidId",
            mxaData = ""
        )
    }

    interface OnItemClickListener {
        fun onDeliverClick(model: InternModel)
        fun onItemClick(model: InternModel)
    }
}
