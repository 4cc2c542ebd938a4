/*
 * Binds paged job-position entries into list rows showing a logo, the job name, a location or
 * duration line, the company, a company-info line, optional tags, the salary and a date.
 * Multi-value lines join their parts with a JobListDividerSpan placed on a single space, using
 * paddings converted from dp once per view holder. Clicks pass the item at the holder's current
 * position to listener. Differ treats two entries as the same item when their uuid values match.
 */
package com.quavoro.alumni.ui.positions.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.alumni.databinding.AlItemPositionListBinding
import com.quavoro.alumni.model.PositionsModel
import com.quavoro.alumni.ui.positions.PositionsListEventHandler
import com.quavoro.base.JobListDividerSpan
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class PositionsListAdapter(
    differ: DiffUtil.ItemCallback<PositionsModel>
) : PagingDataAdapter<PositionsModel, RecyclerView.ViewHolder>(differ) {

    var listener : PositionsListEventHandler? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        // When getItem returns null, nothing is rebound, so the row keeps what it showed before.
        getItem(position)?.let {
            with(holder.binding){
                imageView.run {
                    // The image URL is built from the view's layout width and height, using 0 for
                    // both when layoutParams is null.
                    load(
                        buildOssUrl(
                            layoutParams?.width ?: 0,
                            layoutParams?.height ?: 0,
                            it.logo
                        )
                    )
                }
                firstTextView.text = it.job
                val city = it.city
                val horizontalPadding= holder.horizontalPadding
                val verticalPadding= holder.verticalPadding
                val topPadding= holder.topPadding
                // A row uses the duration layout when dayPerWeek or monthNum is positive: the
                // city, then dayPerWeek with the 天/周 suffix, then monthNum with the 个月 suffix,
                // each separated by a divider. For example, 3 and 0 still qualify and show both
                // numbers.
                val isDaily = it.dayPerWeek>0||it.monthNum>0
                val text =  if(isDaily){
                    SpannedString(SpannableStringBuilder().apply {
                        append(city.let {
                            // A city longer than 8 characters keeps its first 8 characters plus
                            // "..."; a 10-character name becomes 8 characters followed by "...".
                            return@let if(it.length>8){ it.substring(0,8)+ "..." } else city
                        })
                        append(" ", JobListDividerSpan(
                            0xFFEEEEEE.toInt(),
                            horizontalPadding,
                            verticalPadding,
                            topPadding
                        ),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("${it.dayPerWeek}天/周")
                        append(" ", JobListDividerSpan(
                            0xFFEEEEEE.toInt(),
                            horizontalPadding,
                            verticalPadding,
                            topPadding
                        ),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("${it.monthNum}个月")
                    })
                } else {
                    // Otherwise the city and the hopeYou entries are joined, skipping blank
                    // strings. With city "" and hopeYou ["A", "B"], the result is "A", a divider,
                    // then "B". If every entry is blank, the text is set to null and the line is
                    // cleared.
                    val d = mutableListOf<String>(city).apply { addAll(it.hopeYou)  }.filter { it.isNotBlank() }
                    if(d.isEmpty()) null else SpannableStringBuilder(d[0]).apply {
                        if (d.size > 1) {
                            for (index in 1 until d.size) {
                                append(" ", JobListDividerSpan(0xFFEEEEEE.toInt(), horizontalPadding, verticalPadding, topPadding),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                append(d[index])
                            }
                        }
                    }
                }
                secondTextView.text=text
                thirdTextView.text = it.company
                // The ipo value and its divider appear only when ipo is not blank. They are
                // followed by industry (truncated like the city), a divider and scale.
                fourthTextView.text = SpannedString(SpannableStringBuilder().apply {
                    if(it.ipo.isNotBlank()){
                        append(it.ipo)
                        append(" ", JobListDividerSpan(0xFFEEEEEE.toInt(), horizontalPadding, verticalPadding, topPadding),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    val industry = it.industry.let {
                        return@let if(it.length>8){ it.substring(0,8)+ "..." } else it
                    }
                    append(industry)

                    append(" ", JobListDividerSpan(0xFFEEEEEE.toInt(), horizontalPadding, verticalPadding, topPadding),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it.scale)
                })
                val cTags = it.cTags
                // Both branches set visibility, so a recycled row does not keep the previous
                // item's tag state.
                if(cTags.isEmpty()){
                    tagView.visibility = View.GONE
                } else  {
                    tagView.visibility = View.VISIBLE
                    tagView.tagsList = cTags
                }
                fifthTextView.text = it.salaryDesc
                sixthTextView.text = it.date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(parent).apply {
            // The position is read when the click happens, so it follows list changes made after
            // binding; NO_POSITION clicks are ignored.
            itemView.onClick {
                val clickedPosition = bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    listener?.invoke(getItem(clickedPosition))
                }
            }
        }
    }

    class Differ:DiffUtil.ItemCallback<PositionsModel>(){
        /**
         * Identity uses uuid only, and contents use equals. An entry with the same uuid but
         * changed fields is therefore rebound in place.
         */
        override fun areItemsTheSame(oldItem: PositionsModel, newItem: PositionsModel): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: PositionsModel, newItem: PositionsModel): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * The public constructor inflates the row layout without attaching it to the parent; group is
     * kept only to reach a context for the padding values.
     */
    class VH private constructor(
        val binding:AlItemPositionListBinding,
        group: ViewGroup
        ):RecyclerView.ViewHolder(binding.root) {
            constructor(group: ViewGroup) : this(
                AlItemPositionListBinding.inflate(LayoutInflater.from(group.context), group, false),
                group
            )
        /**
         * Paddings for the divider spans are converted from dp once per holder and reused on every
         * bind.
         */
        val horizontalPadding: Int = 9.dpToPx(group.context)
        val verticalPadding: Int= 1.dpToPx(group.context)
        val topPadding: Int= 7.dpToPx(group.context)
    }
}
