/*
 * Pages a mix of intern and ad items into a RecyclerView through Paging, choosing a holder for
 * each item type and wiring clicks through InternClickHandler. getItemViewType maps plain interns
 * and null placeholders to 11, and ads to their adType.viewType. onCreateViewHolder builds an
 * InternVH for 11, an AdInternVH for 2, an AdLinkVH for 3 and an EmptyVH for anything else. The
 * click handlers read rows back through getItemAt and call onInternClick, which opens the position
 * page and logs either an ad click or a recommend list click.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.InternHolderDiffer
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.common.vh.EmptyVH
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.quavoro.export_tv.TvService
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.service.ServiceManager

class JobPagingAdapter(
    private val eventTag: String?,
    private val sourceName: String?,
    private val onItemClick: ((InternResponse) -> Unit)?,
    val daPage: DAHelper.DAPage?,
    private val viewTag: String?,
    private val adPosition: String?,
) :
    PagingDataAdapter<IInternHolder, RecyclerView.ViewHolder>(
        InternHolderDiffer()
    ) {

    /**
     * A null item is a placeholder that has not loaded yet. It gets type 11, so an InternVH is
     * created for it, and onBindViewHolder then skips binding it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let {
            if (it is AdContent) {
                return it.adType.viewType
            } else 11
        } ?: 11
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            11 -> {
                InternVH(parent, pageName = viewTag).apply {
                    // The numbers select branches in the click handlers: 2 for plain interns, 3
                    // for ad interns and 4 (the else branch) for ad links.
                    // The live tag opens the company's little live room.
                    binding.tagContainer.onClick { v ->
                        internResponse?.let { ServiceManager.get(TvService::class)?.goLittleLive(v.context, it.liveId.toLong()) }
                    }
                    binding.root.onClick(InternClickHandler(2, this, this@JobPagingAdapter))
                }
            }

            2 -> {
                AdInternVH(parent).apply {
                    itemView.onClick(InternClickHandler(3, this, this@JobPagingAdapter))
                }
            }

            3 -> {
                AdLinkVH(parent).apply {
                    itemView.onClick(InternClickHandler(4, this, this@JobPagingAdapter))
                }
            }

            else -> EmptyVH(parent)
        }
    }

    /**
     * An item whose class does not match its holder, and any EmptyVH, is left unbound. A null
     * placeholder leaves the holder showing whatever it held before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position) ?: return
        when (holder) {
            is InternVH -> {
                holder.bindData(data as? InternResponse ?: return)
            }

            is AdInternVH -> {
                holder.bind((data as? AdContent ?: return).adInfo as AdContent.AdIntern? ?: return)
            }

            is AdLinkVH -> {
                holder.bind((data as? AdContent ?: return).adInfo as AdContent.AdLink? ?: return)
            }
        }
    }

    /**
     * isAdd chooses the event. When true, an ads_1000056 event with adPosition goes through
     * daPage. When false, a recommend click is logged only if eventTag is set, with an empty page
     * name if daPage is null.
     */
    fun onInternClick(intern: InternResponse, context: Context, isAdd: Boolean) {
        onItemClick?.invoke(intern)
        // isView is set on the item object itself, so the caller's later notifyItemChanged rebinds
        // the row from the changed object.
        intern.isView = true
        // The position page gets sourceName and viewTag from this adapter, so every row in one
        // list opens with the same source and tag.
        ServiceManager.get(JobService::class)
            ?.startPositionInfo(
                context,
                intern.uuid,
                sourceName,
                intern.eventData,
                viewTag,
            )
        if (isAdd) {
            daPage?.addEvent(
                eventType = "ads",
                eventId = "ads_1000056",
                contentId = intern.uuid,
                extValue = adPosition,
            )
        } else if (eventTag != null) {
            DAHelper.addRecommendEvent(
                daPage?.pageName ?: "",
                eventTag,
                "click",
                "list_1000002",
                intern.uuid,
                intern.eventData
            )
        }
    }

    // Gives the click handlers, which live outside this class, access to the protected getItem.
    fun getItemAt(position: Int): IInternHolder? = getItem(position)
}
