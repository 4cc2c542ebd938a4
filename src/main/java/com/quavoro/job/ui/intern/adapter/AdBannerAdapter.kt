/*
 * Turns ad entries into banner pages, one rounded, stretched ImageView per page. Differ treats two
 * ads as the same item when campaign_uuid matches, and as having equal contents when the beans
 * compare equal. onBindView loads a thumbnail sized from the view's layout params through Glide
 * and forwards clicks to the single listener set by setOnAdClickListener.
 */
package com.quavoro.job.ui.intern.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.extension.thumbnailUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.bean.AdResponse.AdBean
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

internal class AdBannerAdapter : BaseBannerAdapter<AdBean, AdBannerAdapter.AdBannerHolder>(Differ()) {

    private var listener: ((AdBean) -> Unit)? = null

    internal class Differ : BaseBannerAdapter.DiffCallback<AdBean> {
        override fun areItemsTheSame(oldItem: AdBean, newItem: AdBean) =
            oldItem.campaign_uuid == newItem.campaign_uuid

        override fun areContentsTheSame(oldItem: AdBean, newItem: AdBean) =
            oldItem == newItem
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBannerHolder {
        val iv = RoundImageView(parent.context).apply {
            type = 0
            // Corner radius is 6 dp in pixels, e.g. density 3.0 gives 18.
            round = KtUtilCode
                .context()
                .resources
                .displayMetrics
                .density * 6
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
        return AdBannerHolder(iv)
    }

    override fun onBindView(holder: AdBannerHolder, data: AdBean) {
        with(holder.imageView) {
            // Width and height come from the layout params set in onCreateViewHolder, where both
            // are MATCH_PARENT; absent params give 0.
            val url = thumbnailUrl(data.img, layoutParams?.width ?: 0, layoutParams?.height ?: 0, 90)
            val options = Options<Drawable>()
            Glide.with(this).asDrawable().let {
                if (options.transitionEnabled) it.transition(Options.defaultTransition()) else it
            }.loadImage(url, options, this)
        }
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set, clicks do nothing.
        holder.imageView.onClick {
            listener?.invoke(data)
        }
    }

    fun setOnAdClickListener(listener: (AdBean) -> Unit) {
        this.listener = listener
    }

    internal class AdBannerHolder(val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)
}
