/*
 * Feeds banner ads to the banner view, showing each page as a rounded, stretched image loaded from
 * a URL built from the view's size and the ad's img. Differ identifies ads by campaignUuid, and
 * taps report the page's adapter position through listener.
 */
package com.quavoro.job.ui.home.recommend.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.bannerview.BaseBannerAdapter.DiffCallback
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

class TopBannerAdapter(
    callback: DiffCallback<AdBean>
) : BaseBannerAdapter<AdBean, ViewHolder>(callback) {

    interface OnBannerClickListener {

    }

    /**
     * Read at tap time, so it can be set after holders exist. It receives bindingAdapterPosition,
     * which is RecyclerView.NO_POSITION (-1) when the holder has no position; while it is null,
     * taps are ignored.
     */
    var listener: ((Int) -> Unit)? = null

    class BannerViewHolder(view: RoundImageView) : ViewHolder(view) {
        val imageView = view
    }

    class Differ : DiffCallback<AdBean> {

        override fun areContentsTheSame(oldItem: AdBean, newItem: AdBean) = oldItem == newItem

        override fun areItemsTheSame(oldItem: AdBean, newItem: AdBean): Boolean {
            return oldItem.campaignUuid == newItem.campaignUuid
        }

    }

    override fun bindData(holder: ViewHolder, data: AdBean) {
        val holder = holder as BannerViewHolder
        // Pages are created with MATCH_PARENT params, so unless these are replaced the size passed
        // on is -1 by -1. The value 0 is used only when params are missing.
        val width = holder.imageView.layoutParams?.width ?: 0
        val height = holder.imageView.layoutParams?.height ?: 0
        var url = buildOssUrl(
            width, height, data.img
        )
        // The same placeholder shape is shown while loading and again if the load fails.
        holder.imageView.load(url) {
            error(R.drawable.shape_quavoro_placeholder)
            placeholder(R.drawable.shape_quavoro_placeholder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val radius = 16.dpToPxFloat(parent)
        val context = parent.context
        return BannerViewHolder(com.quavoro.roundview.RoundImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            round = radius
            // FIT_XY stretches the image over the whole page, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }).apply {
            itemView.onClick {
                listener?.invoke(bindingAdapterPosition)
            }
        }
    }
}
