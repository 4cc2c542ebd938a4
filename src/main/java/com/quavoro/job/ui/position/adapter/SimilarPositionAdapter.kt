/*
 * Binds a list of InternResponse items into rows, one SimilarInternVH each. setItems swaps in the
 * whole list. onBindViewHolder fills texts, colours, badges and icons from the item, and gives the
 * holder the item and page name for exposure reporting. onCreateViewHolder wires a click that maps
 * the row's current position back to an item for itemClickListener, which must be set before any
 * click.
 */
package com.quavoro.job.ui.position.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.baselibrary.utils.buildTagText
import com.quavoro.baselibrary.utils.joinLimited
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.ui.position.PositionInfoCallback
import com.quavoro.job.util.Utils
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.view.onClick

class SimilarPositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every row click, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: PositionInfoCallback

    private var items: List<InternResponse>? = null
    /**
     * Only its pageName is used, copied into each holder at bind time; when it is null, holders
     * get a null page id and skip their exposure upload.
     */
    internal var page: DAHelper.DAPage? = null

    fun setItems(items: List<InternResponse>?) {
        this.items = items
        // Rebinds every row, since no diff is computed; passing null empties the list, because
        // getItemCount then returns 0.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SimilarInternVH
        val item = items?.getOrNull(position)
        val isLast = position == itemCount - 1
        val pageName = page?.pageName
        // Assigned before the null check, so a recycled holder never keeps the previous row's item
        // or page.
        holder.response = item
        holder.pageId = pageName
        if (item != null) {
            holder.binding.apply {
                // The last row hides its divider; with 3 items, for example, only position 2 does.
                dividerView.isVisible = !isLast
                val imageWidth = avatarImage.layoutParams?.width ?: 0
                val imageHeight = avatarImage.layoutParams?.height ?: 0
                avatarImage.load(buildOssUrl(imageWidth, imageHeight, item.logo))

                tagContainer.isVisible = item.liveId > 0

                badgeImage?.let {
                    if (item.isDelivered) {
                        it.setImageResource(R.drawable.go_ic_delivered_badge)
                        it.isVisible = true
                    } else if (item.isExpire) {
                        it.setImageResource(R.drawable.go_ic_previous_badge)
                        it.isVisible = true
                    } else {
                        it.isVisible = false
                    }
                }

                titleText.text = item.company
                titleText.setTextColor(
                    if (item.isView) holder.highlightColor else -0xc0bdb1
                )
                companyText.text = item.date
                locationText.text = item.job
                iconImage.isVisible = item.internTag == "hot"
                val labelName = item.cTags
                if (labelName.isNullOrEmpty()) {
                    tagView.isVisible = false
                } else {
                    tagView.isVisible = true
                    tagView.tagsList = labelName
                }
                // Top takes precedence over urgent; when neither applies the resource id is 0,
                // which clears the end drawable.
                val drawable = if (item.isTop) {
                    R.drawable.go_ic_top
                } else item.jobLabel?.isUrgent.takeIf { b -> b ==true }?.let {
                    R.drawable.go_ic_urgent
                } ?:0
                locationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

                val foreColor =
                    if (item.isView) holder.highlightColor else -0xc0bdb1
                locationText.setTextColor(foreColor)
                // No job status is passed here, so the salary text is always used
                val jobStatus: String? = null
                experienceText.text = Utils.let { it ->
                    when (jobStatus) {
                        "overdue", "offline" -> "停止招聘"
                        "destroy" -> "已失效"
                        else -> item.salaryDesc.takeUnless { it.isNullOrBlank() } ?: run {
                            // A non-blank salaryDesc wins. Otherwise a maxSalary of 0 gives the
                            // fixed negotiable text, equal min and max give one daily figure such
                            // as 200/天, and different values give a range such as 150-200/天.
                            if (item.maxSalary == 0) {
                                "薪资面议"
                            } else {
                                (if (item.minSalary == item.maxSalary) {
                                    "${item.maxSalary}/天"
                                } else {
                                    "${item.minSalary}-${item.maxSalary}/天"
                                })
                            }
                        }
                    }
                }
                salaryText.text = buildSpannedInfo(
                    gap = 24,
                    item.stockStatus,
                    item.industry,
                    item.scale
                )
                educationText.setTextColor(
                    if (!item.isView) {
                        -0x9f9c8f
                    } else holder.highlightColor
                )
                val city = item.city
                val monthNum = item.monthNum
                val dayPerWeek = item.dayPerWeek
                // When either days per week or months is non-zero, the tag text is built from them
                // and the city. When both are 0, the city is listed first and the hopeYou entries
                // follow, joined through joinLimited.
                if (dayPerWeek != 0 || monthNum != 0) {
                    educationText.text = buildTagText(
                        dayPerWeek,
                        monthNum,
                        city,
                        null,
                        null
                    )
                } else {
                    educationText.text = arrayListOf(city).apply {
                        addAll(item.hopeYou)
                    }.joinLimited(0, 30)
                }
                arrowImage?.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val res = SimilarInternVH(parent)
        res.itemView.onClick {
            // The position is read at click time so the item matches the row's current place; a
            // stale or missing index yields null from getOrNull, and the click is then ignored.
            val item = items?.getOrNull(res.bindingAdapterPosition) ?: return@onClick
            itemClickListener.invoke(item)
        }
        return res
    }
}
