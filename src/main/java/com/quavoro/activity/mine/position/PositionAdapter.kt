/*
 * Shows paged PositionCollectModel records as job rows, with Diff letting PagingDataAdapter match
 * rows by uuid. onCreateViewHolder gives each holder click and long-click listeners that look up
 * the current item when the event happens. onBindViewHolder then fills the logo, labels, salary
 * and city line. It also stores the item's uuid as the row tag, which VH reads back for exposure
 * reports and tag(), so a holder has a useful tag only after it has been bound.
 */
package com.quavoro.activity.mine.position

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavoro.activity.R
import com.quavoro.activity.job.buildCityInfo
import com.quavoro.activity.job.buildCompanyInfo
import com.quavoro.base.JobListDividerSpan
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.toResizedUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setOnClickListen
import com.quavoro.model.http.response.PositionCollectModel
import com.quavoro.student.baselibrary.databinding.ItemNewPositionListBinding

/**
 * tabType only chooses the source string every holder reports with; daPage only supplies the page
 * name for those reports.
 */
class PositionAdapter(private val tabType: Int, private val daPage: DAHelper.DAPage) :
    PagingDataAdapter<PositionCollectModel, PositionAdapter.VH>(Diff()) {

    var onItemClick: ((PositionCollectModel) -> Unit)? = null
    var onItemLongClick: ((PositionCollectModel) -> Unit)? = null

    /**
     * Rows count as the same entry when their uuids match, and a matched row is rebound only when
     * == reports a change.
     */
    class Diff : DiffUtil.ItemCallback<PositionCollectModel>() {
        override fun areItemsTheSame(
            oldItem: PositionCollectModel,
            newItem: PositionCollectModel
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: PositionCollectModel,
            newItem: PositionCollectModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val source = if (tabType == 0) "wdsc" else "zjll"
        return VH(parent, daPage.name, source).apply {
            binding.root.setOnClickListen {
                // The position is read at tap time rather than at creation, because holders are
                // reused. NO_POSITION and a null item, which Paging gives for placeholders, both
                // end the chain without a callback.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
                    ?.let { item -> onItemClick?.invoke(item) }
            }
            itemView.setOnLongClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
                    ?.let { item -> onItemLongClick?.invoke(item) }
                // Returning false when no long-click callback is set leaves the press unconsumed,
                // so the release still fires the normal click.
                onItemLongClick != null
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        // This tag is the id that VH.reportExposure uploads and the value that tag() returns.
        holder.itemView.tag = item.uuid
        val binding = holder.binding
        val ivCompany = binding.ivCompany
        val imageUrl = item.url.toResizedUrl(
            ivCompany.layoutParams?.width ?: 0,
            ivCompany.layoutParams?.height ?: 0,
            90
        )
        val options = Options<Drawable>()
        // The default transition is attached only when the options enable it; otherwise the plain
        // request is loaded.
        Glide.with(ivCompany).asDrawable().let {
            if (options.enableTransition) it.transition(Options.defaultTransition()) else it
        }.loadInto(imageUrl, options, ivCompany)
        binding.tvCompanyName.text = item.companyName
        binding.ivLabelAuth.visibility = if (item.jobLabel?.isHr == true) View.VISIBLE else View.GONE
        binding.tvRefreshTime.text = item.refreshTime
        binding.tvName.text = item.name
        binding.tagView.setTagsList(item.attraction)
        binding.tagView.visibility = if (item.attraction.isNotEmpty()) View.VISIBLE else View.GONE

        // isQuick wins when both flags are set. Resource 0 tells
        // setCompoundDrawablesWithIntrinsicBounds to draw no end icon, which also clears an icon
        // left from a recycled row.
        val labelIcon = when {
            item.jobLabel?.isQuick == true -> R.drawable.icon_new_position_label_quick
            item.jobLabel?.isJi == true -> R.drawable.icon_new_position_label_ji
            else -> 0
        }
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, labelIcon, 0)

        binding.tvSalary.text = when (item.status) {
            "overdue", "offline" -> {
                "停止招聘"
            }

            "destroy" -> {
                "已失效"
            }
            else -> {
                // Falls back in order: a non-blank salaryDesc, then "面议" when maxsal is 0, then
                // one daily figure when min equals max (120 and 120 give "120/天"), else a range
                // (100 and 150 give "100-150/天").
                item.salaryDesc?.takeIf { !it.isBlank() } ?: item.maxsal.takeIf { it == 0 }?.let {
                    "面议"
                } ?: run {
                    item.minsal.takeIf { it == item.maxsal }?.let {
                        "$it/天"
                    } ?: "${item.minsal}-${item.maxsal}/天"
                }
            }
        }.also {
            binding.tvSalary.run {
                text = it
                // These are the same statuses as the text branches above, so those rows use
                // defaultTextColor and every other status uses the fixed colour.
                if (item.status == "overdue" ||
                    item.status == "offline" ||
                    item.status == "destroy"
                ) {
                    setTextColor(holder.defaultTextColor)
                } else {
                    setTextColor(0xfff66c6c.toInt())
                }
            }
        }

        binding.tvIndustryScale.text = binding.root.context.buildCompanyInfo(
            item.isFinancing,
            item.industry,
            item.scale
        )
        binding.tvCityInfo.text = binding.root.context.buildCityInfo(
            item.city,
            item.day,
            item.monthNum
        )

        // internType 0 keeps the plain city info. Any other value rebuilds the line as the city
        // followed by each hopeYou entry and then the degree.
        if (item.internType == 0) {
            binding.tvCityInfo.text = binding.root.context.buildCityInfo(
                item.city,
                item.day,
                item.monthNum
            )
        } else {
            val context = binding.root.context
            binding.tvCityInfo.text = SpannableStringBuilder(item.city).apply {

                item.hopeYou?.takeIf { it.isNotEmpty() }?.forEach {
                    // 在各项之间插入分隔线
                    val span = JobListDividerSpan(
                        0xffeeeeee.toInt(),
                        9.dpToPx(context),
                        1.dpToPx(context),
                        7.dpToPx(context)
                    )
                    // Each divider span covers only the space just appended, and
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps its end fixed so the next text stays outside
                    // it. City "A", hopeYou ["x","y"] and degree "z" give "A x y z" with three
                    // divider spans.
                    val start = length
                    append(" ")
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it)
                }

                // A null or blank degree adds no text and no trailing divider.
                item.degree?.takeIf { it.isNotBlank() }?.let {
                    val span = JobListDividerSpan(
                        0xffeeeeee.toInt(),
                        9.dpToPx(context),
                        1.dpToPx(context),
                        7.dpToPx(context)
                    )
                    val start = length
                    append(" ")
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it)
                }
            }
        }
    }

    class VH private constructor(
        val binding: ItemNewPositionListBinding,
        val daPageName: String,
        val source: String
    ) : RecyclerView.ViewHolder(binding.root), IDaUpload {

        val defaultTextColor = 0xff82858e.toInt()

        constructor(parent: ViewGroup, daPageName: String, source: String) : this(
            ItemNewPositionListBinding.inflate(LayoutInflater.from(parent.context), parent),
            daPageName,
            source
        )

        /**
         * Each call uploads one exposure event built from the page name, the bound uuid tag and
         * the source chosen from tabType, with immediate set to false.
         */
        override fun reportExposure() {
            val chain = DAHelper.DAPageChain(daPageName)
            chain.id = itemView.tag.toString()
            chain.eventId = "sxs_1000074"
            chain.source = source
            chain.eventType = "exposure"
            chain.immediate = false
            chain.upload()
        }

        override fun tag(): Any {
            return itemView.tag
        }
    }
}
