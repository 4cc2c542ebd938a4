/*
 * Renders a mixed search list in which InternResponse rows and AdContent ad rows share one
 * RecyclerView. getItemViewType takes the view type from an ad's adType and uses 11 for every
 * other item. onCreateViewHolder maps types 1 to 5 onto the TV, ad-intern, link, course and wiki
 * holders and any other value onto SearchInternVH. onBindViewHolder then chooses its branch by
 * holder class rather than by view type. Taps go to the two listener fields, and a null listener
 * makes a tap do nothing. onViewAttachedToWindow reports exposure for TV and wiki rows from values
 * stored on the holder.
 */
package com.quavoro.job.ui.search.intern

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.paging.LoadStateViewHolder
import com.quavoro.baselibrary.utils.formatRecruitStatus
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job.model.WikiInfoResponse
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.search.adapter.vh.PreServiceEducationVH
import com.quavoro.job.ui.search.adapter.vh.SearchInternVH
import com.quavoro.job.ui.search.adapter.vh.WikiVH
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.ktutils.view.onClick

class SearchInternAdapter :
    BaseQuickAdapter<IInternHolder, RecyclerView.ViewHolder>() {

    /**
     * Receives taps on ordinary intern rows and on ad-intern rows; the Boolean argument tells the
     * two apart.
     */
    var internItemClickListener: OnInternItemClickListener? = null
    /**
     * Receives taps on TV, link, course and wiki rows, and is given the holder and its adapter
     * position instead of the item.
     */
    var adItemClickListener: OnAdItemClickListener? = null

    override fun getItemViewType(position: Int, list: List<IInternHolder>): Int {
        // When getItem yields null for the position, 11 is returned, so that row gets a
        // SearchInternVH just like any non-ad item.
        val item = getItem(position) ?: return 11
        return when (item) {
            is AdContent -> item.adType.viewType
            else -> 11
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: IInternHolder?
    ) {
        // A null item binds nothing, so a recycled holder keeps whatever it last showed.
        val item2 = item ?: return

        // Each ad branch hard-casts adInfo to the payload class paired with its holder, so an
        // AdContent's adType view type and its adInfo class have to agree.
        if (holder is TvVideoVH) {
            holder.bindTvInfo(
                (item2 as? AdContent)?.adInfo as AdContent.AdTvInfo?
            )
        } else if (holder is AdInternVH) {
            (item2 as? AdContent)?.adInfo?.let {
                (it as AdContent.AdIntern).let { adIntern ->
                    holder.bind(
                        adIntern
                    )
                }
            }

        } else if (holder is AdLinkVH) {
            (item2 as? AdContent)?.adInfo?.let {
                (it as AdContent.AdLink).let { adLink ->
                    holder.bind(adLink)
                }
            }
        } else if (holder is PreServiceEducationVH) {
            (item2 as? AdContent)?.adInfo?.let {
                (it as AdContent.Course).let { course ->
                    val binding = holder.binding
                    binding.titleText.text = course.paperwork
                    val coverView = binding.iconImage
                    // Missing layoutParams give 0 for width or height, and buildOssUrl receives
                    // that 0 as it is.
                    val coverWidth = coverView.layoutParams?.width ?: 0
                    val coverHeight = coverView.layoutParams?.height ?: 0
                    val imageLoader = coverView.context.imageLoader
                    val request = ImageRequest.Builder(coverView.context)
                        .data(buildOssUrl(coverWidth, coverHeight, course.picUrl))
                        .target(coverView)
                        .build()
                    imageLoader.enqueue(request)
                    // Course exposure is sent on every bind, not on attach, so re-binding the same
                    // course row sends it again.
                    DAHelper.addEvent(
                        "ssjgy",
                        "exposure",
                        "lesson_10000001",
                        course.id.toString()
                    )
                }
            }
        } else if (holder is WikiVH) {
            (item2 as? AdContent)?.adInfo?.let {
                (it as WikiInfoResponse).let { wiki ->
                    holder.title = wiki.id.toString()
                    // onViewAttachedToWindow later reports these two holder fields. Note that
                    // title holds the wiki id as text, not wiki.title.
                    holder.summary = wiki.description
                    val binding = holder.binding
                    binding.firstText.text = wiki.title
                    binding.secondText.text = wiki.description
                }
            }
        } else if (holder is SearchInternVH) {
            (item2 as? InternResponse)?.let { intern ->
                holder.intern = intern
                val binding = holder.binding
                val logoView = binding.logo
                val logoWidth = logoView.layoutParams?.width ?: 0
                val logoHeight = logoView.layoutParams?.height ?: 0
                val imageLoader = logoView.context.imageLoader
                val request = ImageRequest.Builder(logoView.context)
                    .data(buildOssUrl(logoWidth, logoHeight, intern.logo))
                    .target(logoView)
                    .build()
                imageLoader.enqueue(request)
                // Only a hot position shows the badge.
                binding.iconTwo.visibility = if (intern.internTag == "hot") View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the marker's space reserved when the item is
                // not delivered.
                binding.iconOne.visibility =
                    if (intern.isDelivered) View.VISIBLE else View.INVISIBLE
                val nameView = binding.dateText
                nameView.text = intern.job
                val tags = intern.cTags
                val tagView = binding.tagView
                if (!tags.isNullOrEmpty()) {
                    tagView.visibility = View.VISIBLE
                    tagView.tagsList = tags
                } else {
                    tagView.visibility = View.GONE
                }
                // Viewed items draw the name and company in the holder's neutral color, and
                // unviewed ones in a fixed color constant.
                val readColor = holder.neutralColor
                nameView.setTextColor(if (intern.isView) readColor else 0xFF3F424F.toInt())
                val companyView = binding.companyText
                companyView.text = intern.companyName
                val jobLabel = intern.jobLabel
                // Only the end drawable is set. It is the urgency icon when jobLabel is present
                // and urgent, and 0 clears it so that a recycled row drops the icon.
                companyView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (jobLabel != null && jobLabel.isUrgent) R.drawable.jobv2_item_hiring_urgency_icon else 0,
                    0
                )
                companyView.setTextColor(if (intern.isView) readColor else 0xFF3F424F.toInt())
                binding.jobName.text =
                    formatRecruitStatus(intern.minSalary, intern.maxSalary, null, intern.salaryDesc)

                // Falls back to the requirement list when neither days nor months are given
                val infoList = ArrayList<String>()
                val month = intern.monthNum
                val day = intern.dayPerWeek
                if (day == 0 && month == 0) {
                    infoList.addAll(intern.hopeYou)
                } else {
                    // Example: day 3, month 6 and a non-empty degree give three entries: day
                    // label, month label, degree. Day -1 with month 0 skips the fallback but adds
                    // no count label, leaving only the degree.
                    if (day > 0) {
                        infoList.add("${day}天/周")
                    }
                    if (month > 0) {
                        infoList.add("${month}个月")
                    }
                    val education = intern.degree
                    if (education.isNotEmpty()) {
                        infoList.add(education)
                    }
                }
                // Items are separated by a 12dp space span
                val builder = SpannableStringBuilder()
                val iterator = infoList.iterator()
                // One space character carrying the SpaceSpan goes only between entries and never
                // after the last one, so three entries get two spacers; each span covers just its
                // own space.
                while (iterator.hasNext()) {
                    builder.append(iterator.next())
                    if (iterator.hasNext()) {
                        val span = SpaceSpan(binding.dpToPx(12))
                        val start = builder.length
                        builder.append(" ")
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                val infoText = SpannedString(builder)
                val infoView = binding.titleText
                // An empty list gives empty text and hides the view. This happens when there are
                // no labels and hopeYou is empty.
                infoView.visibility = if (infoText.length > 0) View.VISIBLE else View.GONE
                infoView.text = infoText
                // The city is shown in educationText. The next two views show stockStatus and
                // scale, and each is hidden when its value is null or empty.
                binding.educationText.text = intern.city
                val noticeView = binding.cityText
                val notice = intern.stockStatus
                noticeView.visibility = if (!notice.isNullOrEmpty()) View.VISIBLE else View.GONE
                noticeView.text = notice
                val remarkView = binding.salaryText
                val remark = intern.scale
                remarkView.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                remarkView.text = remark
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The numbers 1 to 5 must match the view types carried by AdContent's adType. Every other
        // value, including 11, creates a SearchInternVH.
        return if (viewType == 1) {
            TvVideoVH(group) { }.apply {
                itemView.onClick {
                    // bindingAdapterPosition is read when the tap happens, not at creation, so it
                    // follows later inserts and removals. If the item there is not an AdContent,
                    // the tap is ignored.
                    val position = bindingAdapterPosition
                    this@SearchInternAdapter.getItem(position) as? AdContent
                        ?: return@onClick
                    // One callback serves the TV, link, course and wiki rows, so the listener has
                    // to tell them apart using the holder or the position.
                    adItemClickListener?.onCourseClick(this, position)
                }
            }
        } else if (viewType == 2) {
            AdInternVH(group).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    val adContent = this@SearchInternAdapter.getItem(position) as? AdContent
                        ?: return@onClick
                    // Ad-intern rows unwrap the InternResponse inside the AdIntern payload and
                    // report it with isAdItem true through the same listener as ordinary rows.
                    val adIntern = adContent.adInfo as? AdContent.AdIntern ?: return@onClick
                    internItemClickListener?.onItemClick(adIntern.content, true)
                }
            }
        } else if (viewType == 3) {
            AdLinkVH(group).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    this@SearchInternAdapter.getItem(position) as? AdContent
                        ?: return@onClick
                    adItemClickListener?.onCourseClick(this, position)
                }
            }
        } else if (viewType == 4) {
            PreServiceEducationVH(group).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    this@SearchInternAdapter.getItem(position) as? AdContent
                        ?: return@onClick
                    adItemClickListener?.onCourseClick(this, position)
                }
            }
        } else if (viewType == 5) {
            WikiVH(group).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    this@SearchInternAdapter.getItem(position) as? AdContent
                        ?: return@onClick
                    adItemClickListener?.onCourseClick(this, position)
                }
            }
        } else {
            SearchInternVH(group).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    val intern = this@SearchInternAdapter.getItem(position) as? InternResponse
                        ?: return@onClick
                    // false marks a row that is not an ad.
                    internItemClickListener?.onItemClick(intern, false)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so an item scrolled out and back in is reported again. Other
        // holder types report nothing here, and course exposure is sent from binding instead.
        when (holder) {
            is TvVideoVH -> {
                DAHelper.addEvent(
                    "ssjgy",
                    "TV",
                    "sxs_1000562",
                    holder.videoUrl
                )
            }

            is WikiVH -> {
                // Uses the title and summary stored on the holder during binding.
                DAHelper.addEvent(
                    "ssjgy",
                    "zwbk",
                    "sxs_1000045",
                    holder.title,
                    extValue2 = holder.summary
                )
            }
        }
    }

    /**
     * Adds a 12dp top gap above every row except position 0 and the load-state row, so gaps fall
     * only between items.
     */
    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // A removed or pending item has position NO_POSITION (-1), which fails pos > 0 and so
            // gets no gap.
            val pos = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
            if (pos > 0 && parent.getChildViewHolder(view) !is LoadStateViewHolder) {
                outRect.top = 12.dpToPx(parent)
            }

        }
    }

    interface OnInternItemClickListener {
        /**
         * isAdItem is true when the intern came from an ad-intern row.
         */
        fun onItemClick(response: InternResponse, isAdItem: Boolean)
    }

    interface OnAdItemClickListener {
        fun onCourseClick(viewHolder: RecyclerView.ViewHolder, position: Int)
    }
}
