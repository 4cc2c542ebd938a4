/*
 * Shows recommended internship positions, one row per DeliverRecommendInternModel, from lists
 * submitted to this ListAdapter and diffed by Differ. onCreateViewHolder builds an InternHolder,
 * wires its click to itemClickListener plus a tdxq click event, and onBindViewHolder hands each
 * position's item to InternHolder.bind. bind fills the row and stores the item's uuid in
 * itemView.tag, where the IDaUpload methods upload and tag read it back, so they describe a row
 * only after it has been bound.
 */
package com.quavoro.message.ui.deliver.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.model.DeliverRecommendInternModel
import com.quavoro.message.ui.deliver.buildExperienceLine
import com.quavoro.message.ui.deliver.buildLabeledLine
import com.quavoro.message.ui.deliver.detail.DeliverDetailListener
import com.quavoro.message.ui.deliver.formatStatusText
import com.quavoro.student.baselibrary.databinding.ItemNewPositionListBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeliverDetailAdapter : ListAdapter<DeliverRecommendInternModel, RecyclerView.ViewHolder>(Differ()) {
    /**
     * While this is null, a click still sends the tdxq event but nothing else happens.
     */
    var itemClickListener: DeliverDetailListener? = null
    //创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = InternHolder(parent)
        viewHolder.itemView.onClick {
            // The item is read from the holder at click time rather than captured here, so a
            // recycled holder reports whatever bind last gave it.
            val item = viewHolder.item
            val position = viewHolder.bindingAdapterPosition
            if (item != null) {
                // Opens the position (DeliverDetailListener, action 3) and logs clkxq.
                itemClickListener?.invoke(item)
                val dAChain = DAHelper.DAPageChain("tdxq")
                // The parameter is the item's uuid, the same value upload sends, so the click and
                // exposure events for one row share it.
                dAChain.eventParam = item.uuid
                dAChain.eventId = "sxs_1000074"
                dAChain.eventValue = "clkxq"
                dAChain.eventType = "event"
                dAChain.send()
            }
        }
        return viewHolder
    }
    //绑定视图持有者
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InternHolder).bind(getItem(position))
    }
    class InternHolder private constructor(val binding: ItemNewPositionListBinding) : RecyclerView.ViewHolder(binding.root), IDaUpload {
        lateinit var item:DeliverRecommendInternModel

        constructor(group: ViewGroup) : this(ItemNewPositionListBinding.inflate(LayoutInflater.from(group.context),group))

        fun bind(item: DeliverRecommendInternModel) {
            this.item = item
            // upload and tag read the uuid back from this view tag rather than from item.
            this.itemView.tag = item.uuid
            binding.avatarImage.let{
                it.load(buildOssUrl(it.layoutParams?.width?:0, it.layoutParams?.height?:0, item.logo))
            }
            // INVISIBLE keeps the delivered icon's space so the row does not shift, while the
            // arrow below uses GONE and gives its space up.
            binding.iconImage.visibility = if(item.delivered) View.VISIBLE else View.INVISIBLE
            binding.titleText.text = item.company
            binding.arrowImage.visibility = if(item.isHr) View.VISIBLE else View.GONE
            binding.tagView.let {
                it.tagsList = item.cTags
                it.visibility = if(item.cTags.isEmpty()) View.GONE else View.VISIBLE
            }
            // Viewed rows put the name and address lines in one shared color; unviewed rows give
            // each line its own.
            val nameColor = if (item.isView) 0xFF82858E.toInt() else 0xFF3F424F.toInt()
            val addrColor = if (item.isView) 0xFF82858E.toInt() else 0xFF606371.toInt()
            binding.titleText.setTextColor(nameColor)
            // now returns a fresh Calendar on each read, so "today" is the moment this row is
            // bound.
            val cal = now
            val then = Calendar.getInstance()
            // item.date is in seconds; multiplying by 1000 gives the milliseconds Date takes.
            then.setTime(Date(item.date * 1000))
            val timeText: String
            // Checked in order: another year gives yyyy-MM-dd; the same year with today's day of
            // year at least one past the item's gives MM-dd, e.g. today day 100 and item day 99
            // differ by 1; otherwise, the same day or a later day this year (a negative
            // difference), it gives HH:mm.
            timeText = if (then.get(Calendar.YEAR) != cal.get(Calendar.YEAR)){ //非今年、跨年更新
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then.getTime())
            } else if ((cal.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)) >= 1) { //昨天及一天前
                SimpleDateFormat("MM-dd", Locale.CHINA).format(then.getTime())
            } else { //小于昨天的一天之内更新
                SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime())
            }
            binding.infoText.text = timeText
            binding.dateText.text = item.job
            binding.dateText.setTextColor(nameColor)
            val salary = formatStatusText(item.minSalary, item.maxSalary, item.salaryDesc)
            binding.companyText.text = salary
            val expLine = buildExperienceLine(item.dayPerWeek, item.monthNum, item.city)
            binding.locationText.text = expLine
            binding.locationText.setTextColor(addrColor)
            val subLine = buildLabeledLine(56, item.stockStatus, item.industry, item.scale)
            binding.subtitleText.text = subLine
        }
        override fun upload() {
            val chain = DAHelper.DAPageChain("tdxq")
            chain.eventParam =  this.itemView.tag.toString()
            chain.eventId = "sxs_1000074"
            chain.eventValue = "tlyt"
            chain.eventType = "exposure"
            chain.send()
        }

        override fun tag(): Any ? {
            return this.itemView.tag.toString()
        }
    }
    class Differ: DiffUtil.ItemCallback<DeliverRecommendInternModel>() {
        override fun areItemsTheSame(
            old: DeliverRecommendInternModel,
            new: DeliverRecommendInternModel
        ): Boolean {
            // Rows match by uuid and count as unchanged only when equals holds, so a change in any
            // compared field rebinds the row.
            return old.uuid == new.uuid
        }

        override fun areContentsTheSame(
            old: DeliverRecommendInternModel,
            new: DeliverRecommendInternModel
        ): Boolean {
            return old == new
        }
    }
    companion object {
        private val now: Calendar
            get() = Calendar.getInstance()
    }
}
