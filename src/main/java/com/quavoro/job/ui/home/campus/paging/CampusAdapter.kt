/*
 * Turns paged IInternHolder items into list rows. getItemViewType sends an AdContent to its ad
 * type's view type and everything else to 11. onCreateViewHolder builds the holder for that type
 * and attaches a CampusClickHandler to its itemView, and onBindViewHolder hands the item to the
 * holder. The caller supplies the DiffUtil callback. This adapter never reads
 * contentAdapterListener; each click handler gets the adapter itself.
 */
package com.quavoro.job.ui.home.campus.paging

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.common.vh.EmptyVH
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.view.onClick

class CampusAdapter(
    itemCallback: DiffUtil.ItemCallback<IInternHolder>
) : PagingDataAdapter<IInternHolder, RecyclerView.ViewHolder>(itemCallback) {

    var contentAdapterListener: OnAdItemClickListener? = null

    interface OnAdItemClickListener {
        val fragment: Fragment
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder. A null item falls into the else branch, so a
        // placeholder gets the plain intern view type, 11.
        return when (val item = getItem(position)) {
            is AdContent -> item.adType.viewType
            else -> 11
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder row is left as it is until its real item loads.
        val item = getItem(position) ?: return
        // If the item's class does not match the holder, the branch returns without binding.
        // EmptyVH has no branch, so it is never bound.
        when (holder) {
            is InternVH -> holder.bindData(item as? InternResponse ?: return)
            is AdInternVH -> holder.bind((item as? AdContent)?.adInfo as AdContent.AdIntern? ?: return)
            is AdLinkVH -> holder.bind((item as? AdContent)?.adInfo as AdContent.AdLink? ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 11, 2 and 3 get real holders. An AdContent whose adType.viewType is any other
        // number falls to EmptyVH. Each real holder gets its own numeric code in its click
        // handler.
        return when (viewType) {
            11 -> {
                InternVH(parent, pageName = "sxssy_xz", source = "xz_tjlb").apply {
                    val itemView = itemView
                    itemView.onClick(CampusClickHandler(10, this, this@CampusAdapter))
                }
            }

            2 -> {
                AdInternVH(parent).apply {
                    val itemView = itemView
                    itemView.onClick(CampusClickHandler(11, this, this@CampusAdapter))
                }
            }

            3 -> {
                AdLinkVH(parent).apply {
                    val itemView = itemView
                    itemView.onClick(CampusClickHandler(28, this, this@CampusAdapter))
                }
            }

            else -> {
                EmptyVH(parent)
            }
        }
    }
}
