/*
 * Binds an internship ad (AdContent.AdIntern) into a rounded job-list card. bind stores the
 * InternResponse so tag() can report its uuid. It then loads the logo through Coil's shared
 * ImageLoader and fills the company, job, status icons, tags, requirement line, city and other
 * labels. Several fields are grey when the item has already been viewed.
 */
package com.quavoro.job.ui.common.vh

import android.graphics.Outline
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemPositionListBinding
import com.quavoro.job.model.AdContent
import com.quavoro.job.util.Utils
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.roundview.RoundImageView

class AdInternVH private constructor(private val binding: JobItemPositionListBinding) :
    RecyclerView.ViewHolder(binding.rootLayout), IDaUpload {

    constructor(group: ViewGroup) : this(
        JobItemPositionListBinding.inflate(
            LayoutInflater.from(group.context), group
        )
    )

    /**
     * Kept between binds so tag() can return the uuid of the bound internship; it stays null until
     * bind runs.
     */
    private var response: InternResponse? = null
    private var internId: String? = null
    override fun tag(): Any {
        // Before the first bind, the tag is an empty string rather than null.
        return response?.uuid ?: ""
    }

    override fun upload() {

    }

    /**
     * Grey used for the company and job text of items the user has already viewed (isView).
     */
    private val highlightColor = 0xFF82858E.toInt()

    init {
        // The outline is rebuilt from the view's current width and height, so the 16dp rounded
        // clip follows size changes.
        binding.rootLayout.clipToOutline = true
        binding.rootLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, this@AdInternVH.dpToPxFloat(16))
            }

        }
    }

    fun bind(ad: AdContent.AdIntern) {
        response = ad.content
        internId = ad.id.toString()
        val data = ad.content
        val logoView: RoundImageView = binding.logo
        // The logo size comes from its layout params, or 0 when there are none, and is passed to
        // buildOssUrl together with the logo URL.
        val logoWidth = logoView.layoutParams?.width ?: 0
        val logoHeight = logoView.layoutParams?.height ?: 0
        val imageLoader: ImageLoader = SingletonImageLoader.get(logoView.context)
        val logoRequest = ImageRequest.Builder(logoView.context)
            .data(buildOssUrl(logoWidth, logoHeight, data.logoUrl))
            .target(logoView)
            .build()
        // The request is queued and the image arrives asynchronously into logoView.
        imageLoader.enqueue(logoRequest)
        // The tag container is shown only for items linked to a live session (liveId greater than
        // 0).
        if (data.liveId > 0) {
            binding.tagContainer.visibility = View.VISIBLE
        } else {
            binding.tagContainer.visibility = View.GONE
        }

        when {
            // Delivered takes priority over expired: an item that is both shows only the delivered
            // icon.
            data.isDelivered -> {
                binding.iconOne.setImageResource(R.drawable.job_v2_already_delivered_icon)
                binding.iconOne.visibility = View.VISIBLE
            }

            data.isExpire -> {
                binding.iconOne.setImageResource(R.drawable.job_v2_outdated_icon)
                binding.iconOne.visibility = View.VISIBLE
            }

            else -> {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // between items.
                binding.iconOne.visibility = View.INVISIBLE
            }
        }
        //公司
        binding.companyText.text = data.companyName
        if (data.isView) {
            binding.companyText.setTextColor(highlightColor)
        } else {
            binding.companyText.setTextColor(0xFF3F424F.toInt())
        }

        binding.dateText.text = data.job
        // Shown only for the exact internTag value "hot".
        binding.iconTwo.visibility = if (data.internTag == "hot") View.VISIBLE else View.GONE
        binding.tagView.run {
            val tags = data.cTags
            if (tags.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                tagsList = tags
            }
        }
        // At most one end drawable is used on dateText: the top badge wins over the urgent badge;
        // 0 clears any drawable left from a recycled row.
        binding.dateText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0, when {
                data.isTop -> R.drawable.job_item_position_toptage
                data.jobLabel?.isUrgent == true -> R.drawable.jobv2_item_hiring_urgency_icon
                else -> 0
            }, 0
        )

        if (data.isView) {
            binding.dateText.setTextColor(highlightColor)
        } else {
            binding.dateText.setTextColor(0xFF3F424F.toInt())
        }

        binding.jobName.text =
            Utils.buildStatusText(data.minSalary, data.maxSalary, data.salaryDesc)

        //学历经验
        val list = ArrayList<String>()
        val monthNum = data.monthNum
        // When both counts are zero, the hopeYou list replaces the whole line. Otherwise, with
        // dayPerWeek 5, monthNum 3 and a non-empty degree, the list becomes "5天/周", "3个月" and the
        // degree; zero counts and an empty degree are skipped.
        if (data.dayPerWeek == 0 && monthNum == 0) {
            list.addAll(data.hopeYou)
        } else {
            if (data.dayPerWeek > 0) {
                list.add("${data.dayPerWeek}天/周")
            }

            if (monthNum > 0) {
                list.add("${monthNum}个月")
            }
            val degree = data.degree
            if (degree.isNotEmpty()) {
                list.add(degree)
            }
        }


        // Joins the parts with one space after each part except the last. Each space carries a
        // 12dp SpaceSpan, so three parts get two wide gaps.
        val titleTextSpanned = SpannableStringBuilder().apply {
            for (index in list.indices) {
                val currentItem = list[index]
                append(currentItem)
                if (index != list.size - 1) {
                    val spaceSpan = SpaceSpan(this@AdInternVH.dpToPx(12))
                    val start = length
                    append(" ")
                    // The span covers exactly the single appended space character, from its start
                    // to the new length.
                    setSpan(spaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }.run {
            // Copied into an immutable SpannedString before it is given to the TextView.
            SpannedString(this)
        }
        // An empty requirement line hides titleText entirely instead of leaving a blank row.
        binding.titleText.isVisible = titleTextSpanned.isNotEmpty()
        binding.titleText.text = titleTextSpanned
        binding.educationText.text = data.city
        // The text is set even when the view is hidden, so a recycled row never keeps the previous
        // item's value.
        if (data.stockStatus?.isNotEmpty() == true) {
            binding.cityText.visibility = View.VISIBLE
        } else {
            binding.cityText.visibility = View.GONE
        }
        binding.cityText.text = data.stockStatus
        if (data.scale.isNullOrEmpty()) {
            binding.salaryText.visibility = View.GONE
        } else {
            binding.salaryText.visibility = View.VISIBLE
        }
        binding.salaryText.text = data.scale
    }
}
