/*
 * Shows advertisement banners as rounded image views whose images are loaded through Coil.
 * BaseBannerAdapter gets a Differ that matches ads by campaign_uuid and compares their contents
 * with equals. Each holder is built in code, not inflated, and bindData loads the image and wires
 * the click for each ad.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.baselibrary.bean.AdResponse.AdBean
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

class AdBannerAdapter : BaseBannerAdapter<AdBean, RecyclerView.ViewHolder>(Differ()) {
    /**
     * Read only when a click happens, so it can be set or replaced after items are bound and still
     * take effect.
     */
    var onItemClick: ((AdBean?) -> Unit)? = null

    class AdBannerHolder(val imageView: RoundImageView) : RecyclerView.ViewHolder(imageView)
    class Differ : BaseBannerAdapter.DiffCallback<AdBean> {
        override fun areItemsTheSame(a: AdBean, b: AdBean): Boolean {
            return a.campaign_uuid == b.campaign_uuid
        }

        override fun areContentsTheSame(a: AdBean, b: AdBean): Boolean {
            return a == b
        }
    }

    /**
     * The holder cast only holds for holders made by onCreateViewHolder.
     */
    override fun bindData(holder: RecyclerView.ViewHolder, data: AdBean) {
        val view = (holder as AdBannerHolder).imageView
        val img = data.img
        // Holders from onCreateViewHolder carry MATCH_PARENT (-1) for both sides, so buildOssUrl
        // gets -1 and -1, not pixel sizes; 0 is passed only when layoutParams is null.
        val width = view.layoutParams?.width ?: 0
        val height = view.layoutParams?.height ?: 0
        val loader = SingletonImageLoader.get(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(buildOssUrl(width, height, img))
            .target(view)
            .build()
        loader.enqueue(request)
        // The lambda reads onItemClick at click time and passes the ad bound here.
        view.onClick { onItemClick?.invoke(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdBannerHolder(
            RoundImageView(parent.context).apply {
                type = 0
                // Six dp is converted to pixels for the current screen density.
                round = dpToPxFloat(6, parent.context)
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }
}
