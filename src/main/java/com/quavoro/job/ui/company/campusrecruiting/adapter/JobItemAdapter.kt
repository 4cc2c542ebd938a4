/*
 * Renders a paged list of campus job rows, each showing name, refresh text, salary text and a city
 * line decorated with divider spans. Items arrive through PagingDataAdapter, and Differ matches
 * rows by uuid and compares whole items for content changes. Taps on a row go through onItemClick
 * to the optional callback with the tapped view, the adapter position and the item. Binding stores
 * the job uuid in the row's tag, and the holder's upload reads that tag to send an exposure event,
 * so upload sends nothing for a row that was never bound.
 */
package com.quavoro.job.ui.company.campusrecruiting.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.base.JobListDividerSpan
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemCampusRecruitingJobItemBinding
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.company.campusrecruiting.CampusRecruitingActionHandler
import com.quavoro.ktutils.view.onClick

class JobItemAdapter(
    diffCallback: DiffUtil.ItemCallback<CompanyCampusJob.Data>
) : PagingDataAdapter<CompanyCampusJob.Data, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Rows count as the same job when uuid matches, so a job whose other fields change keeps its
     * row and is only rebound. Content equality relies on Data's equals.
     */
    class Differ : DiffUtil.ItemCallback<CompanyCampusJob.Data>() {
        override fun areItemsTheSame(
            oldItem: CompanyCampusJob.Data,
            newItem: CompanyCampusJob.Data
        ) = oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(
            oldItem: CompanyCampusJob.Data,
            newItem: CompanyCampusJob.Data
        ) = oldItem == newItem
    }

    /**
     * Assigned from outside; while it is null, taps on rows do nothing.
     */
    internal var callback: CampusRecruitingActionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobItemHolder =
        JobItemHolder(JobItemCampusRecruitingJobItemBinding.inflate(LayoutInflater.from(parent.context), parent)).apply {
            // The listener is set once per holder and reads the position only at tap time, so it
            // stays correct after the row is recycled or moved.
            itemView.onClick { onItemClick(this, it) }
        }

    /** A job row's tap: the job at the row goes to [callback] (rows not loaded yet are dropped). */
    internal fun onItemClick(holder: JobItemHolder, clickTarget: android.view.View) {
        val position = holder.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, for a holder not bound to an item
        if (position != -1) {
            val item = getItem(position)
            if (item != null) {
                callback?.invoke(clickTarget, position, item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item (a placeholder) returns early, leaving the holder showing whatever it last
        // showed, including its old tag.
        val job = getItem(position) ?: return
        with(holder as JobItemHolder) {
            // The uuid tag is what upload sends and what tag() returns.
            itemView.tag = job.uuid
            with(binding) {
                jobName.text = job.name
                applyCount.text = job.refresh
                category.text = job.salaryDesc
                job.city.let {
                    val hopeYou = job.hopeYou
                    val degree = job.degree
                    // The decorated line is built when any of city, degree or hopeYou has content.
                    // Otherwise the fixed fallback text is shown. For example, city "", degree
                    // null and empty hopeYou give the fallback.
                    if (!it.isBlank() || !degree.isNullOrBlank() || hopeYou.isNotEmpty()) {
                        // All three paddings are dp values converted to pixels for this view. Each
                        // appended entry gets its own span instance built from them.
                        val padding = 9.dpToPx(itemView)
                        val attributeList =
                            SpannableStringBuilder(it).apply {
                                val paddingLeft = 7.dpToPx(itemView)
                                val paddingRight = 1.dpToPx(itemView)
                                if (hopeYou.isNotEmpty()) hopeYou.forEach {
                                    val span = JobListDividerSpan(
                                        0xFFEEEEEE.toInt(),
                                        paddingLeft,
                                        paddingRight,
                                        padding
                                    )
                                    val start = length
                                    append(" ")
                                    // The span covers only the single space, from start to the
                                    // length before the text is appended. With an EXCLUSIVE end,
                                    // the following append does not extend it into the entry's
                                    // text.
                                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    append(it)
                                }
                                // True only for a degree that is non-null and not blank; null
                                // makes the comparison false.
                                if (degree?.isBlank() == false) {
                                    val span = JobListDividerSpan(
                                        0xFFEEEEEE.toInt(),
                                        paddingLeft,
                                        paddingRight,
                                        padding
                                    )
                                    val start = length
                                    append(" ")
                                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    append(degree)
                                }
                            }
                        city.text = attributeList
                    } else city.text = "查看职位详情"
                }
            }
        }
    }

    class JobItemHolder(val binding: JobItemCampusRecruitingJobItemBinding) :
        RecyclerView.ViewHolder(binding.root), IDaUpload {

        /**
         * Sends nothing until onBindViewHolder has set the tag. The event parameter is the uuid as
         * text, sent under the fixed page, type, value and id strings.
         */
        override fun upload() {
            val uuid = itemView.tag ?: return
            DAHelper.DAPageChain("gsxqy").apply {
                eventType = "exposure"
                eventValue = "gszy"
                eventId = "sxs_1000074"
                eventParam = uuid.toString()
            }.send()
        }

        /**
         * Exposes the same uuid tag that upload sends.
         */
        override fun tag(): Any = itemView.tag

    }

}
