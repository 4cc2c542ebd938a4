/*
 * Binds company search results into a RecyclerView with four row layouts: company rows, TV video
 * rows, image ads and video ads. getItemViewType picks the layout from each item's stype and its
 * ad material type. onCreateViewHolder builds the holder and wires its clicks to handler objects
 * that call back into this adapter. onBindViewHolder then fills the holder by its concrete class.
 * The handlers read listener and searchCallback only when an event fires, so both can be set after
 * holders exist.
 */
package com.quavoro.job.ui.search.company

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.base.JobListDividerSpan
import com.quavoro.baselibrary.extension.ActionFunction
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.search.adapter.vh.AdVH
import com.quavoro.job.ui.search.adapter.vh.CompanyVH
import com.quavoro.job.ui.search.category.adapter.ActionDispatcher
import com.quavoro.ktutils.view.onClick

class SearchCompanyAdapter(
    val searchCallback: ActionFunction?
) : BaseQuickAdapter<SearchCompanyResponse.SearchResultBean, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DEFAULT = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_VIDEO_AD = 3
        private const val TYPE_AD = 4
    }

    var extraConfig: CompanyRefreshListener? = null
    /**
     * The click handlers and SearchCompanyCallback read this when an event fires; while it is
     * null, ad clicks, scroll requests and mute changes are dropped.
     */
    var listener: OnAdItemClickListener? = null
    /**
     * Inserted into each company row's related-jobs text during binding, so a new value shows only
     * in rows bound after the change.
     */
    var keyword: String = ""

    @Override
    override fun getItemViewType(position: Int, list: List<SearchCompanyResponse.SearchResultBean>): Int {
        // If there is no item at this position, the row falls back to the company layout.
        val item = getItem(position) ?: return TYPE_DEFAULT
        return when (item.stype) {
            "tv" -> TYPE_VIDEO
            "ad" -> {
                val adBean = item.adInfo
                // An ad whose adInfo is null, or whose material type is anything other than
                // "video", gets the image ad layout.
                if (adBean?.materialType == "video") TYPE_VIDEO_AD else TYPE_AD
            }
            else -> TYPE_DEFAULT
        }
    }

    @Override
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, item: SearchCompanyResponse.SearchResultBean?) {
        val itemData = item ?: return
        val adBean = itemData.adInfo

        when (holder) {
            is AdVH -> {
                if (adBean != null) {
                    holder.adBean = adBean
                    val materialType = adBean.materialType
                    // A cover is requested only when the material type is null, blank, "img" or
                    // "gif"; for any other type no image request is made here.
                    if (materialType.isNullOrBlank() || materialType == "img" || materialType == "gif") {
                        val imageView = holder.binding.cover
                        // The sizes come from the layout params, not from the measured view, so a
                        // wrap_content or match_parent constant, or 0 when there are no params, is
                        // passed to buildOssUrl as it stands.
                        val width = imageView.layoutParams?.width ?: 0
                        val height = imageView.layoutParams?.height ?: 0
                        val imageLoader = SingletonImageLoader.get(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                            .data(buildOssUrl(width, height, adBean.img))
                            .target(imageView)
                            .build()
                        imageLoader.enqueue(request)
                    }
                }
            }
            is VideoAdVH -> {
                if (adBean != null) {
                    holder.adBean = adBean
                    holder.binding.title.text = adBean.title
                    holder.binding.videoView.setAdBean(adBean)
                }
            }
            is TvVideoVH -> {
                holder.bindTvInfo(itemData.tvInfo)
            }
            is CompanyVH -> {
                val binding = holder.binding
                val imgView = binding.logoImage
                val width1 = imgView.layoutParams?.width ?: 0
                val height1 = imgView.layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(imgView.context)
                val request = ImageRequest.Builder(imgView.context)
                    .data(buildOssUrl(width1, height1, itemData.logo))
                    .target(imgView)
                    .build()
                imageLoader.enqueue(request)

                binding.firstText.text = itemData.company
                // Rows already viewed use the neutral color and the others the dark color;
                // secondText below follows the same rule.
                val color = if (itemData.isView) holder.neutralColor else holder.darkColor
                binding.firstText.setTextColor(color)

                val internText = "在招职位${itemData.internNum}"
                binding.thirdText.text = internText

                val secondText = SpannableStringBuilder().apply {
                    val industryText = itemData.industry
                    // Industry text longer than 8 characters is cut to its first 8 plus "...", so
                    // a 10-character industry shows as 11 characters.
                    val trimmedIndustry = if (industryText.length > 8) industryText.substring(0, 8) + "..." else industryText
                    append(trimmedIndustry)
                    // A single space carries the divider span between the parts
                    val dividerStart = length
                    append(" ")
                    setSpan(
                        JobListDividerSpan(
                            0xffeeeeee.toInt(),
                            holder.horizontalPadding,
                            holder.dividerHeight,
                            holder.verticalPadding
                        ),
                        dividerStart, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Scale is always appended after the first divider; the city and its own
                    // divider are added only when the city is not blank.
                    append(itemData.scale)

                    val cityText = itemData.city
                    if (cityText.isNotBlank()) {
                        val cityDividerStart = length
                        append(" ")
                        setSpan(
                            JobListDividerSpan(
                                0xffeeeeee.toInt(),
                                holder.horizontalPadding,
                                holder.dividerHeight,
                                holder.verticalPadding
                            ),
                            cityDividerStart, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append(cityText)
                    }
                }
                binding.secondText.text = secondText
                val secondColor = if (itemData.isView) holder.neutralColor else holder.darkColor
                binding.secondText.setTextColor(secondColor)

                binding.fifthText.text = "${itemData.cDesc}"

                val relatedText = "正在热招" + itemData.relateNum + "个 "
                // The red span starts at the end of the prefix, so only the keyword is colored; an
                // empty keyword gives a zero-length span.
                val relatedSpanned = SpannableStringBuilder(relatedText).apply {
                    val keywordStart = length
                    append(keyword)
                    setSpan(
                        ForegroundColorSpan(0xfff66c6c.toInt()),
                        keywordStart, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(" 相关职位")
                }
                binding.fourthText.text = relatedSpanned
                // The text is still built when relateNum is 0; the view is only hidden.
                binding.fourthText.visibility = if (itemData.relateNum == 0) View.GONE else View.VISIBLE
            }
        }
    }

    @Override
    override fun onCreateViewHolder(context: android.content.Context, parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Click handlers are attached once per created holder, not on each bind, so every handler
        // finds its item by position when the click happens.
        return when (viewType) {
            TYPE_VIDEO -> {
                // The TV holder receives the URL-handling callback (kind 2), and its mute listener
                // gets the mute callback (kind 0).
                val holder = TvVideoVH(parent, SearchCompanyCallback(this, 2))
                holder.itemView.onClick(ActionDispatcher(2, holder, this))
                holder.binding.videoView.setOnMuteClickListener(SearchCompanyCallback(this, 0))
                holder
            }
            TYPE_VIDEO_AD -> {
                val holder = VideoAdVH(parent)
                // Kind 0 handles a click on the whole row and kind 1 a click on the cover; the
                // image ad row below uses the same split.
                holder.itemView.onClick(VideoAdClickHandler(holder, this, 0))
                holder.binding.cover.onClick(VideoAdClickHandler(holder, this, 1))
                holder
            }
            TYPE_AD -> {
                val holder = AdVH(parent)
                holder.itemView.onClick(AdClickHandler(holder, this, 0))
                holder.binding.cover.onClick(AdClickHandler(holder, this, 1))
                holder
            }
            else -> {
                val holder = CompanyVH(parent)
                // Company rows pass kind 1 to ActionDispatcher, while TV rows pass kind 2.
                holder.itemView.onClick(ActionDispatcher(1, holder, this))
                holder
            }
        }
    }

    /**
     * The host implements this; the handlers built in onCreateViewHolder call it for ad clicks,
     * scroll-to-ad requests and mute changes.
     */
    interface OnAdItemClickListener {
        fun onAdClick(bean: SearchCompanyResponse.SearchResultBean)

        fun scrollToAd(bean: SearchCompanyResponse.SearchResultBean)

        fun setVideoMute(mute: Boolean)

        fun onViewAttached(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int)
    }

    interface OnInternItemClickListener
}
