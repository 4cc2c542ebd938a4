/*
 * Shows a paged list of PositionCollectModel rows, binding each one into an
 * ItemNewPositionListBinding with logo, company, salary, tags and location. Diff matches rows by
 * uuid and rebinds a row when any compared field differs. onBindViewHolder stores the uuid in
 * itemView.tag, and VH later reads it as the exposure-event parameter, so a holder must be bound
 * before upload runs. Click and long-click handlers are attached once per holder and look up the
 * current item from the holder's adapter position when the event fires.
 */
package com.quavoro.student.user.ui.mine.position

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil3.load
import com.quavoro.ktutils.view.onClick
import com.quavoro.base.JobListDividerSpan
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.formatRecruitStatus
import com.quavoro.dalibrary.DAHelper.DAPage
import com.quavoro.dalibrary.DAHelper.DAPageChain
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.student.baselibrary.databinding.ItemNewPositionListBinding
import com.quavoro.student.user.R
import com.quavoro.student.user.model.PositionCollectModel
import com.quavoro.student.user.ui.mine.buildDurationText
import com.quavoro.student.user.ui.mine.buildTitleSpan

internal class PositionAdapter(private val listType: Int, private val daPage: DAPage) :
    PagingDataAdapter<PositionCollectModel, ViewHolder>(Diff()) {
    /**
     * Receives the bound item on a tap; while this is null, taps do nothing.
     */
    var clickListener: PositionCollectCallback? = null
    /**
     * Receives the bound item on a long press; the press is consumed even while this is null.
     */
    var longClickListener: PositionCollectCallback? = null

    class Diff : DiffUtil.ItemCallback<PositionCollectModel>() {
        override fun areItemsTheSame(oldItem: PositionCollectModel, newItem: PositionCollectModel): Boolean {
            // Identity is the uuid alone, so a row whose other fields change is updated in place
            // rather than removed and reinserted.
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: PositionCollectModel, newItem: PositionCollectModel): Boolean {
            // Relies on the model's equals, so a change in any compared field rebinds the row.
            return oldItem == newItem
        }
    }

    class VH private constructor(
        private val parent: ViewGroup,
        private val pageName: String,
        private val source: String,
        val binding: ItemNewPositionListBinding,
    ) : ViewHolder(binding.rootView), IDaUpload {

        /**
         * Inflates the row layout from the parent's context.
         */
        constructor(parent: ViewGroup, pageName: String, source: String) : this(
            parent,
            pageName,
            source,
            ItemNewPositionListBinding.inflate(LayoutInflater.from(parent.context), parent),
        )

        /**
         * Salary text color used when the item's status marks it unavailable.
         */
        val unavailableColor: Int = 0xFF82858E.toInt()

        /**
         * Sends one exposure event with the adapter page's name, the bound uuid as parameter and
         * the list source as value.
         */
        override fun upload() {
            DAPageChain(pageName).apply {
                eventParam = itemView.tag.toString()
                eventId = "sxs_1000074"
                eventValue = source
                eventType = "exposure"
            }.send()
        }

        /**
         * Returns the uuid stored by the latest bind of this holder.
         */
        override fun tag(): Any {
            return itemView.tag
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the holder's previous content in place.
        getItem(position)?.let {
            with(holder as VH) {
                itemView.tag = it.uuid
                with(binding) {
                    avatarImage.run {
                        // Sizes the image request from the view's layout params and passes 0 for
                        // both sides when there are none.
                        load(buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, it.url))
                    }
                    titleText.text = it.companyName
                    arrowImage.isVisible = it.jobLabel?.isHr == true
                    infoText.text = it.refreshTime
                    dateText.run {
                        text = it.name

                        val tagList = it.attraction
                        tagView.tagsList = tagList
                        // Hides the tag row when the model has no attraction tags.
                        tagView.isVisible = tagList.isNotEmpty()

                        // Sets only the end drawable; the quick flag wins when both flags are
                        // true, and 0 clears a flag left over from a recycled row.
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            when {
                                it.jobLabel?.isQuick == true -> R.drawable.base_ic_fast_flag
                                it.jobLabel?.isJi == true -> R.drawable.base_ic_ji_flag
                                else -> 0
                            },
                            0
                        )
                    }
                    companyText.run {
                        val salary = formatRecruitStatus(it.minsal, it.maxsal, it.status, it.salaryDesc)
                        text = salary
                        val status = it.status
                        // Status overdue, offline or destroy uses unavailableColor; any other
                        // status, null included, uses the active color.
                        setTextColor(
                            if (status == "overdue" || status == "offline" || status == "destroy") unavailableColor else 0xFFF66C6C.toInt()
                        )
                    }
                    subtitleText.text = rootView.context.buildTitleSpan(it.isFinancing, it.industry, it.scale)
                    locationText.run {
                        text = rootView.context.buildDurationText(it.city, it.day, it.monthNum)
                        // internType 0 shows the duration text; any other value builds the city
                        // followed by each hopeYou entry and a non-blank degree. For example, city
                        // A, hopeYou [B, C] and degree D give "A B C D" with a divider span on
                        // each of the three spaces.
                        if (it.internType == 0) {
                            text = rootView.context.buildDurationText(it.city, it.day, it.monthNum)
                        } else {
                            val context = rootView.context
                            // Each extra segment is preceded by a divider span on a single space
                            text = SpannableStringBuilder(it.city).apply {
                                // A new span object is made for each divider because setting the
                                // same object again would move it rather than add a second one.
                                it.hopeYou?.forEach { you ->
                                    val span = JobListDividerSpan(
                                        0xFFEEEEEE.toInt(),
                                        9.dpToPx(context),
                                        1.dpToPx(context),
                                        7.dpToPx(context)
                                    )
                                    val start = length
                                    append(" ")
                                    // The span covers just the one space, and
                                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the text appended next from
                                    // extending it.
                                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    append(you)
                                }
                                // A null or blank degree adds no divider, while hopeYou entries
                                // are appended as given.
                                it.degree?.let { degree ->
                                    if (degree.isNotBlank()) {
                                        val span = JobListDividerSpan(
                                            0xFFEEEEEE.toInt(),
                                            9.dpToPx(context),
                                            1.dpToPx(context),
                                            7.dpToPx(context)
                                        )
                                        val start = length
                                        append(" ")
                                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        append(degree)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // listType 0 selects one source string for exposure events; every other value selects the
        // other.
        val VHFrom = if (listType==0) "wdsc" else "zjll"
        return VH(parent, daPage.pageName, VHFrom).apply {
            itemView.onClick {
                // A holder without a position (being removed) or a null item at this position
                // drops the click.
                val position = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@onClick
                clickListener?.invoke(getItem(position) ?: return@onClick)
            }
            // Always returns true, so the long press is consumed and no tap follows, even with no
            // position, item or listener.
            itemView.setOnLongClickListener {
                val position = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: return@setOnLongClickListener true
                longClickListener?.invoke(getItem(position) ?: return@setOnLongClickListener true)
                return@setOnLongClickListener true
            }
        }
    }
}
