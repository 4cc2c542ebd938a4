/*
 * Shows a paged list of company rows mixed with image and video ad rows, and forwards taps on rows
 * and on ad close buttons to one optional listener. getItemViewType picks the row kind from the
 * item's type and its ad's type, and onCreateViewHolder builds the matching holder and wires its
 * clicks. onBindViewHolder then fills the holder from the current item. Differ tells the paging
 * diff when two items are the same row and when that row needs rebinding.
 */
package com.quavoro.job.ui.campus.morecompany.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.ktutils.view.onClick

class MoreCompanyAdapter :
    PagingDataAdapter<CampusCompanyListResponse.Data, ViewHolder>(Differ()) {

    /**
     * Read at click time, not at creation, so a listener set after holders exist still receives
     * clicks; null silently drops them.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns 0 for a company, 1 for a non-video ad, 2 for a video ad and -1 for a not-yet-loaded
     * placeholder; -1 falls to the else branch below, so a placeholder gets a CompanyVH and
     * onBindViewHolder leaves it unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position) ?: return -1
        return when (data.type) {
            "ad" -> if (data.ad?.type == "video") 2 else 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position) ?: return
        when (holder) {
            is CompanyVH -> holder.bindItem(data)
            is AdVH -> holder.bindAd(data.ad)
            is VideoAdVH -> holder.bindAd(data.ad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            1 -> AdVH(parent).apply {
                itemView.onClick {
                    // The position is read again on each tap because rows can move after the
                    // holder was created; NO_POSITION means the holder is detached or awaiting a
                    // layout update.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) ?: return@onClick
                    onItemClickListener?.onAdClick(position, item)
                }
                binding.ivCloseAd.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) ?: return@onClick
                    onItemClickListener?.onAdCloseClick(position, item)
                }
            }
            2 -> VideoAdVH(parent).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) ?: return@onClick
                    onItemClickListener?.onVideoAdClick(position, item)
                }
                binding.ivCloseAd.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) ?: return@onClick
                    onItemClickListener?.onVideoAdCloseClick(position, item)
                }
            }
            else -> CompanyVH(parent).apply {
                itemView.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) ?: return@onClick
                    onItemClickListener?.onCompanyClick(position, item)
                }
            }
        }

    companion object

    class Differ: DiffUtil.ItemCallback<CampusCompanyListResponse.Data>() {

        override fun areContentsTheSame(
            oldItem: CampusCompanyListResponse.Data,
            newItem: CampusCompanyListResponse.Data
        ): Boolean {
            // For two ad items only the ad payload is compared, so changes to other fields of an
            // ad row do not cause a rebind; any other pair uses full equality.
            return if (oldItem.type == newItem.type) {
                if (oldItem.type == "ad") {
                    oldItem.ad == newItem.ad
                } else {
                    oldItem == newItem
                }
            } else {
                oldItem == newItem
            }
        }

        override fun areItemsTheSame(
            oldItem: CampusCompanyListResponse.Data,
            newItem: CampusCompanyListResponse.Data
        ): Boolean {
            // Rows of different type are never the same item; ads match on ad id, others on their
            // own id, so two ads that both lack an ad match each other.
            return if (oldItem.type == newItem.type) {
                if (oldItem.type == "ad") {
                    (oldItem.ad?.id) == (newItem.ad?.id)
                } else {
                    (oldItem.id) == (newItem.id)
                }
            } else {
                false
            }
        }
    }

    /**
     * Each callback receives the adapter position and the item as they were at the moment of the
     * tap.
     */
    interface OnItemClickListener {
        fun onCompanyClick(position: Int, item: CampusCompanyListResponse.Data)
        fun onAdClick(position: Int, item: CampusCompanyListResponse.Data)
        fun onAdCloseClick(position: Int, item: CampusCompanyListResponse.Data)
        fun onVideoAdClick(position: Int, item: CampusCompanyListResponse.Data)
        fun onVideoAdCloseClick(position: Int, item: CampusCompanyListResponse.Data)
    }
}
