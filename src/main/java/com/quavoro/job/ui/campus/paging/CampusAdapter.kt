/*
 * Feeds a paged RecyclerView list of InternResponse items that are job rows, banner ads, video ads
 * or TV video cards. getItemViewType picks a view-type code from each item's type string, and for
 * ads from the ad's own type. onCreateViewHolder builds the matching holder and wires its clicks
 * once. onBindViewHolder passes each holder the part of the item it shows. Clicks either act
 * directly through ServiceManager services and DAHelper, or go to the single OnAdItemClickListener
 * set by the host.
 */
package com.quavoro.job.ui.campus.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.EmptyVH
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.search.adapter.vh.AdVH
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class CampusAdapter :
    PagingDataAdapter<InternResponse, RecyclerView.ViewHolder>(Differ()) {
    /**
     * In decimal VIDEO_AD is 11 and INTERN is 2, which is why onCreateViewHolder matches the
     * literals 11 and 2 against them.
     */
    companion object {
        private const val TV_VIDEO = 0x01
        private const val INTERN = 0x02
        private const val AD = 0X0a
        private const val VIDEO_AD = 0X0b
    }

    interface OnAdItemClickListener {
        fun onTvInfoClick(item: InternResponse.TvInfo)
        fun onMuteChanged(isMute: Boolean)
        fun onReplayClick(vh: RecyclerView.ViewHolder, layoutPosition: Int)
        fun onAdClick(item: InternResponse, layoutPosition: Int)
        fun onVideoAdClick(item: InternResponse)
    }

    /**
     * Null until setOnAdItemClickListener is called, and every forward uses ?., so events are
     * dropped while it is unset; a later call replaces the earlier listener.
     */
    private var listener: OnAdItemClickListener? = null

    fun setOnAdItemClickListener(deleteListener: OnAdItemClickListener) {
        listener = deleteListener
    }

    override fun getItemViewType(position: Int): Int {
        // Example: type "ad" with adBean.type "video" gives VIDEO_AD. "ad" with a null adBean or
        // any other ad type gives AD. "tv" gives TV_VIDEO, and every other type gives INTERN.
        getItem(position)?.let {
            return when (it.type) {
                "ad" -> {
                    if (it.adBean?.type == "video") VIDEO_AD else AD
                }
                "tv" -> {
                    TV_VIDEO
                }
                else -> {
                    INTERN
                }
            }
        }
        // Reached only when getItem returns null (a placeholder), so placeholders get the job-row
        // layout.
        return INTERN
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders leave the holder unbound, and EmptyVH falls into the empty branch; ad
        // and TV holders receive only the nested bean, which may be null.
        getItem(position)?.let {
            when (holder) {
                is InternVH -> holder.bind(it)
                is AdVH -> holder.bind(it.adBean)
                is TvVideoVH -> holder.bind(it.tvInfo)
                is VideoAdVH -> holder.bind(it.adBean)
                else -> {}
            }
        }
    }

    /**
     * Listeners are set here rather than at bind time, so each handler re-reads the item through
     * bindingAdapterPosition when clicked instead of holding an item the recycled holder may no
     * longer show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AD -> {
                AdVH(parent).apply {
                    itemView.onClick {
                        // NO_POSITION means the holder is no longer tied to an adapter position,
                        // for example while it is being removed, so the click is ignored.
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        val context = itemView.context
                        // If AppService is found but adBean is null, the elvis return leaves
                        // before DAHelper.track runs. If AppService is missing, the safe call
                        // skips its arguments and tracking still runs.
                        ServiceManager.get(AppService::class)?.goAd(context,
                            info.adBean ?: return@onClick,
                            "sxssy_xz",
                            "click", "xz_tjgg")
                        DAHelper.track("sxssy_xz",
                            "ads",
                            "ads_1000008",
                            info.adBean?.id
                        )
                    }
                    // Closing the ad is left to the host, which gets the item and its adapter
                    // position.
                    binding.ivCloseAd.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        listener?.onAdClick(info, bindingAdapterPosition)
                    }
                }
            }
            TV_VIDEO -> {

                TvVideoVH(parent).apply {

                    itemView.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        // Items without tvInfo are ignored, and only the tvInfo reaches the host.
                        val info = getItem(bindingAdapterPosition)?.tvInfo ?: return@onClick
                        listener?.onTvInfoClick(info)
                    }
                    // Player mute and replay events go straight to the host; replay passes this
                    // holder and its layoutPosition.
                    binding.player.setOnMuteClickListener { isMute ->
                        listener?.onMuteChanged(isMute)
                    }
                    binding.player.setOnReplayClickListener {
                        listener?.onReplayClick(this, layoutPosition)
                    }
                    binding.player.setOnReplayClickListener {
                        listener?.onReplayClick(this, layoutPosition)
                    }

                    binding.player.setOnMuteClickListener { isMute ->
                        listener?.onMuteChanged(isMute)

                    }
                }
            }

            11 -> {
                VideoAdVH(parent).apply {
                    itemView.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        // Unlike the TV card, the whole item, not just its bean, goes to
                        // onVideoAdClick.
                        listener?.onVideoAdClick(info)
                    }
                    binding.player.setOnMuteClickListener { isMute ->
                        listener?.onMuteChanged(isMute)
                    }
                    binding.player.setOnReplayClickListener {
                        listener?.onReplayClick(this, layoutPosition)
                    }
                    binding.ivCloseAd.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        listener?.onAdClick(info, layoutPosition)
                    }
                }
            }
            2 -> {
                InternVH(parent, da = DAHelper.DAPage().setPageName("sxssy_xz"),
                    position = "xz_tjlb").apply {
                    binding.logoBgLayout.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        //跳转直播间
                        ServiceManager.get(TvService::class)?.goLittleLive(it.context, info.liveId)
                    }
                    // One click sends two track events and a report, and sets the AppConfig
                    // position before goJobDetail is called.
                    itemView.onClick {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@onClick
                        val info = getItem(bindingAdapterPosition) ?: return@onClick
                        DAHelper.track("sxsxz",
                            "Homepage",
                            "sy_1000038",
                            param7 = info.id.toString(),
                        )
                        AppConfig.setPosition("app_feed_xztjlb")
                        ServiceManager.get(JobService::class)?.goJobDetail(parent.context,
                            info.jobId,
                            "sxssy_xz",
                            info.jobName,
                            "xz_tjlb")
                        DAHelper.report("sxsxz",
                            "",
                            "click",
                            "list_1000002",
                            info.jobId,
                            info.jobName)
                        DAHelper.track("sxssy_xz",
                            "click",
                            "sxs_1000075",
                            info.jobId,
                            param7 = "xz_tjlb",
                        )
                    }
                }
            }
            else -> EmptyVH(parent)
        }
    }

    class Differ : DiffUtil.ItemCallback<InternResponse>() {
        /**
         * Rows of different types are never the same item. For example, an "ad" and a "tv" row
         * that both carry id 5 differ. Two job rows match on jobId even if other fields changed,
         * and then areContentsTheSame decides whether to rebind.
         */
        override fun areItemsTheSame(
            oldItem: InternResponse,
            newItem: InternResponse,
        ): Boolean =
            if (oldItem.type == newItem.type)
                when (oldItem.type) {
                    "ad" -> {
                        oldItem.adBean?.id == newItem.adBean?.id
                    }
                    "tv" -> {
                        oldItem.tvInfo?.id == newItem.tvInfo?.id
                    }
                    else -> {
                        oldItem.jobId == newItem.jobId
                    }
                }
            else false

        override fun areContentsTheSame(
            oldItem: InternResponse,
            newItem: InternResponse,
        ): Boolean =
            if (oldItem.type == newItem.type)
                /**
                 * Ads and TV cards compare only their nested bean, so changes elsewhere in those
                 * items cause no rebind; job rows compare the whole item with equals.
                 */
                when (oldItem.type) {
                    "ad" -> {
                        oldItem.adBean == newItem.adBean
                    }
                    "tv" -> {
                        oldItem.tvInfo == newItem.tvInfo
                    }
                    else -> {
                        oldItem == newItem
                    }
                }
            else oldItem == newItem
    }
}
