/*
 * Binds one internship list entry to a row view: it loads the logo, switches status icons and tags
 * on or off, and builds spaced requirement text from an InternResponse. bindData stores the item
 * first, and both the exposure upload and tag read that stored item, so upload sends nothing
 * before a bind. The row's corners are clipped to a 16 dp rounded outline that is set up once, at
 * construction.
 */
package com.quavoro.job.ui

import android.graphics.Outline
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemPositionListBinding
import com.quavoro.job.util.Utils
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.SpaceSpan

/**
 * upload needs both pageName and source to be non-null, and pageName defaults to null, so a holder
 * built without one never reports.
 */
internal class InternVH(
    parent: ViewGroup,
    val binding: JobItemPositionListBinding =
        JobItemPositionListBinding.inflate(LayoutInflater.from(parent.context), parent),
    private val pageName: String? = null,
    var source: String? = ""
) : RecyclerView.ViewHolder(binding.root), IDaUpload {

    var internResponse: InternResponse? = null

    /**
     * Text color int for the company and job lines once the item has been viewed; -12631473 is
     * used otherwise.
     */
    private val highlightColor = -8223346

    init {
        binding.root.let {
            it.clipToOutline = true // 开启轮廓裁剪
            // The outline reads the view's current size on every query, so it follows later layout
            // changes.
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.let {
                        outline?.setRoundRect(0, 0, it.width, it.height, dpToPxFloat(16))
                    }
                }
            }
        }
    }

    // 封装埋点上报的核心逻辑
    override fun upload() {
            // Sends an exposure event keyed by the bound uuid, with source as its value, and
            // returns silently when nothing is bound, the uuid is blank, or page or source is
            // null.
            val uuid = internResponse?.uuid ?: return
            if (uuid.isBlank()) return
            val page = pageName
            val src = source
            if (page == null || src == null) return
            DAHelper.DAPageChain(page).apply {
                eventType = "exposure"
                eventId = "sxs_1000074"
                eventParam = internResponse?.uuid
                eventValue = src
            }.send()
    }

    fun bindData(data: InternResponse) {
        internResponse = data
        // 1. Logo
        binding.logo.let { view ->
            val w = view.layoutParams?.width ?: 0
            // Missing layout params give 0 for width or height before the size is passed to
            // buildOssUrl.
            val h = view.layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(buildOssUrl(w, h, data.logo))
                .target(view)
                .build()
            loader.enqueue(request)
        }

        // 2. Tags/Badges
        binding.tagContainer.visibility = if (data.liveId > 0) View.VISIBLE else View.GONE

        // 3. Status Icons
        binding.iconOne.apply {
            // Delivered takes priority over expired, and INVISIBLE keeps the icon's space so the
            // row layout does not shift.
            when {
                data.isDelivered -> {
                    setImageResource(R.drawable.rc_icon_has_send)
                    visibility = View.VISIBLE
                }

                data.isExpire -> {
                    setImageResource(R.drawable.rc_icon_job_expire)
                    visibility = View.VISIBLE
                }

                else -> {
                    visibility = View.INVISIBLE
                }
            }
        }

        // 4. Text Fields
        binding.companyText.apply {
            text = data.company
            setTextColor(if (data.isView) highlightColor else -12631473)
        }

        binding.dateText.apply {
            text = data.job
            // Pinned wins over urgent, and 0 clears the end drawable that a recycled row may still
            // show from an earlier item.
            val drawableRes = when {
                data.isTop -> R.drawable.rc_icon_to_top
                data.jobLabel?.isUrgent == true -> R.drawable.rc_icon_urgent
                else -> 0
            }
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
            setTextColor(if (data.isView) highlightColor else -12631473)
        }

        // 5. Salary & Tags
        binding.iconTwo.visibility = if (data.internTag == "hot") View.VISIBLE else View.GONE
        val tags = data.cTags
        binding.tagView.apply {
            // Null or empty tags only hide the view and leave its previous tagsList in place.
            if (!tags.isNullOrEmpty()) {
                visibility = View.VISIBLE
                tagsList = tags
            } else {
                visibility = View.GONE
            }
        }
        binding.jobName.apply {
            text = Utils.buildStatusText(data.minSalary, data.maxSalary, data.salaryDesc)
        }

        // 6. Requirements (Experience/Edu)
        val tagList = mutableListOf<String>()
        val monthNum = data.monthNum
        val dayPerWeek = data.dayPerWeek
        
        // When both counts are 0 the hopeYou list is shown as it is; otherwise only positive
        // counts and a non-empty degree are used, so dayPerWeek 3, monthNum 0 and an empty degree
        // give the single tag 3天/周.
        if (dayPerWeek == 0 && monthNum == 0) {
            tagList.addAll(data.hopeYou)
        } else {
            if (dayPerWeek > 0) tagList.add("${dayPerWeek}天/周")
            if (monthNum > 0) tagList.add("${monthNum}个月")
            val degree = data.degree
            if (degree.isNotEmpty()) {
                tagList.add(degree)
            }
        }
        binding.titleText.apply {
            val spannable = buildSpannedString {
                tagList.forEachIndexed { i, tag ->
                    append(tag)
                    // A single space carrying a 12 dp SpaceSpan sits between neighbours but not
                    // after the last tag, so three tags get two spans.
                    if (i < tagList.size - 1) {
                        val spaceSpan = SpaceSpan(dpToPx(12))
                        val start = length
                        append(" ")
                        setSpan(spaceSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            val length = spannable.length
            isVisible = length > 0
            setText(spannable)
        }

        // 7. Location & Industry
        binding.educationText.text = data.city
        // educationText always shows the city, while cityText and salaryText show stockStatus and
        // scale and are hidden when those are null or empty.
        binding.cityText.apply {
            val industry = data.stockStatus
            isVisible = !industry.isNullOrEmpty()
            text = industry
        }
        binding.salaryText.apply {
            val scale = data.scale
            isVisible = !scale.isNullOrEmpty()
            text = scale
        }
    }

    /**
     * Identifies the row for the upload interface: the bound uuid, or an empty string before any
     * bind.
     */
    override fun tag(): Any = internResponse?.uuid ?: ""

}
