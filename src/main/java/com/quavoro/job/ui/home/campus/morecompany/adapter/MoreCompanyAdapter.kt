/*
 * Feeds a paged list of campus companies, interleaved with ads, into a RecyclerView.
 * getItemViewType sorts each item into a company, image-ad or video-ad row. onCreateViewHolder
 * builds the matching holder and attaches its click handlers once, and onBindViewHolder fills the
 * views from the item at that position. Differ keys rows by ad campaign or company so page
 * refreshes update rows in place.
 */
package com.quavoro.job.ui.home.campus.morecompany.adapter

import ad.campus.CompanyAdClickHandler
import ad.campus.VideoCompanyAdClickHandler
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.job.model.CampusCompanyListResponse.Data
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.ktutils.view.onClick
import app.common.support.AppHelpers
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity
import com.quavoro.job.ui.home.campus.paging.CampusClickHandler

class MoreCompanyAdapter(callback: DiffUtil.ItemCallback<Data>) :
    PagingDataAdapter<Data, ViewHolder>(callback) {
    /**
     * Nullable and never set by the adapter itself; the interface only supplies the hosting
     * MoreCompanyActivity.
     */
    var clickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        val activity: MoreCompanyActivity
    }

    override fun getItemViewType(position: Int): Int {
        // A null item (a paging placeholder) gets -1, which onCreateViewHolder handles like 0 by
        // building a CompanyVH. Ads get 2 for video material and 1 otherwise, including when
        // adInfo is null.
        val data = getItem(position) ?: return -1
        if (data.stype == "ad") {
            return if (data.adInfo?.materialType == "video") 2 else 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position) ?: return
        if (holder is CompanyVH) {
            with(holder.binding) {

                logo.apply {
                    // The logo's layout-param size is passed to buildOssUrl; missing layoutParams
                    // send 0 for both.
                    val width = layoutParams?.width ?: 0
                    val height = layoutParams?.height ?: 0
                    SingletonImageLoader.get(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(buildOssUrl(width, height, data.companyLogo))
                            .target(this).build()
                    )
                }

                nameText.isVisible = false

                // Names longer than 14 characters are cut to 15 and end with "..."
                sizeText.text = data.simpleName?.let {
                    // The length check guarantees at least 15 characters, so substring(0, 15)
                    // stays in range. A name of exactly 15 characters keeps all of them and still
                    // gets the dots.
                    SpannableStringBuilder().append(
                        if (it.length > 14) "${it.substring(0, 15)}..." else it
                    )
                }

                // firstOrNull() gives null if city is non-null but empty.
                industryText.text = buildSpannedInfo(
                    24,
                    data.city?.firstOrNull(),
                    data.industry,
                    data.scale
                )

                tagText.text = when {
                    // Only a positive internsNum shows the count; zero or a negative value shows
                    // the fixed no-openings text.
                    data.internsNum > 0 -> AppHelpers.appendInt(data.internsNum, "在招职位数 ")
                    else -> "暂无在招职位"
                }
            }
        } else if (holder is AdVH) {
            val ad = data.adInfo ?: return
            // Only image, gif or an unset material type load ad.img into the logo view; any other
            // type binds nothing in this holder.
            if (ad.materialType.isNullOrBlank() ||
                ad.materialType.equals("img") ||
                ad.materialType.equals("gif")
            ) {
                with(holder.binding) {
                    logo.apply {
                        val width = layoutParams?.width ?: 0
                        val height = layoutParams?.height ?: 0
                        SingletonImageLoader.get(context).enqueue(
                            ImageRequest.Builder(context)
                                .data(buildOssUrl(width, height, ad.img))
                                .target(this).build()
                        )
                    }
                }
                return
            }
        } else if (holder is VideoAdVH) {
            val ad = data.adInfo ?: return
            // The ad is stored on the holder as well as handed to the video view; the click
            // handlers built in onCreateViewHolder receive this holder.
            holder.adBean = ad
            with(holder.binding) {
                title.text = ad.title
                videoView.setAdBean(ad)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Click handlers are attached once per holder, so they serve every item the holder is
        // later bound to. Each one receives the holder and this adapter rather than a data item.
        var holder: ViewHolder
        when (viewType) {
            1 -> {
                holder = AdVH(parent)
                // The row and the close icon get the same handler type, told apart only by the
                // last argument: 0 for the row and 1 for the icon.
                holder.itemView.onClick(
                    CompanyAdClickHandler(
                        holder,
                        this,
                        0
                    )
                )
                holder.binding.closeIcon.onClick(
                    CompanyAdClickHandler(
                        holder,
                        this,
                        1
                    )
                )
            }
            2 -> {
                holder = VideoAdVH(parent)
                holder.itemView.onClick(
                    VideoCompanyAdClickHandler(
                        holder,
                        this,
                        0
                    )
                )
                holder.binding.cover.onClick(
                    VideoCompanyAdClickHandler(
                        holder,
                        this,
                        1
                    )
                )
            }
            else -> {
                // Covers view type 0 and the -1 used for placeholders.
                holder = CompanyVH(parent)
                holder.itemView.onClick(CampusClickHandler(1, holder, this))
            }
        }
        return holder
    }

    class Differ : DiffUtil.ItemCallback<Data>() {
        /**
         * Rows of different stype are never the same item. Ads match on campaignUuid and all other
         * rows on companyUuid, so two ads that both lack adInfo or a campaign ID count as the same
         * item because null equals null.
         */
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return when {
                oldItem.stype == newItem.stype -> {
                    if (oldItem.stype == "ad") {
                        oldItem.adInfo?.campaignUuid == newItem.adInfo?.campaignUuid
                    } else {
                        oldItem.companyUuid == newItem.companyUuid
                    }
                }
                else -> false
            }
        }

        /**
         * For ads only adInfo is compared, so changes to other fields of an ad row do not trigger
         * a rebind; other rows use Data's full equals.
         */
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return when {
                oldItem.stype == newItem.stype -> {
                    if (oldItem.stype == "ad") {
                        oldItem.adInfo == newItem.adInfo
                    } else {
                        oldItem == newItem
                    }
                }
                else -> oldItem == newItem
            }
        }
    }

    companion object
}
