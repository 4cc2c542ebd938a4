/*
 * Feeds a paged list of intern holders into a RecyclerView, mixing intern rows with ad rows of
 * three kinds. getItemViewType takes the view type from an AdContent's adType and gives every
 * other item the intern type. onCreateViewHolder turns that type into a holder and attaches a
 * click handler, which looks up the item at click time and passes it to internListener or
 * adListener. onBindViewHolder checks each item against the kind its holder expects, and the
 * current filter's code is written onto intern holders both when they are created and when they
 * are bound.
 */
package com.quavoro.job.ui.home.recommend.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.utils.rvadapter.LoadMoreListAdapter
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job.model.AdContent.AdIntern
import com.quavoro.job.model.AdContent.AdLink
import com.quavoro.job.model.AdContent.AdTvInfo
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.InternHolderDiffer
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.common.vh.EmptyVH
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.home.recommend.RecommendFragmentListener
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.view.onClick

class ContentAdapter :
    LoadMoreListAdapter<IInternHolder, RecyclerView.ViewHolder>(InternHolderDiffer()) {

    var filter: Filter = Filter.Recommend.recommendFilter
    val pageCode = "sxssy"
    var headerListener: OnLiveViewClickListener? = null
    var adListener: RecommendFragmentListener? = null
    var internListener: RecommendFragmentListener? = null

    /**
     * Returns null instead of throwing for an out-of-range index, such as NO_POSITION (-1) on a
     * holder being removed, so the click handlers simply return.
     */
    fun getInternAt(position: Int): IInternHolder? {
        return currentList.getOrNull(position)
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item is given the intern type.
        val item = getItem(position) ?: return ITEM_TYPE_INTERN
        // onCreateViewHolder handles ad view types 1, 2 and 3, and any other value gets an
        // EmptyVH.
        return if (item is AdContent) item.adType.viewType else ITEM_TYPE_INTERN
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is InternVH -> {
                // An intern holder binds only an InternResponse, and any other IInternHolder
                // leaves it untouched.
                val response = if (item is InternResponse) {
                    item
                } else {
                    return
                }

                // source is set before bindData, so a recycled holder takes the filter in force
                // now, not the one from when it was created.
                holder.source = filter.code
                holder.bindData(response)
            }

            is TvVideoVH -> {
                val content = if (item is AdContent) {
                    item
                } else {
                    null
                }
                // A non-ad item gives null here, and the TV holder is still bound with null rather
                // than skipped.
                val tvInfo = content?.adInfo as AdTvInfo?
                holder.bindTvInfo(tvInfo)
            }

            is AdInternVH -> {
                val content = if (item is AdContent) {
                    item
                } else {
                    return
                }
                (content.adInfo as AdIntern?)?.let { holder.bind(it) }
            }

            is AdLinkVH -> {
                val content = if (item is AdContent) {
                    item
                } else {
                    return
                }
                (content.adInfo as AdLink?)?.let { holder.bind(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The filter code passed here is refreshed on every bind.
        return if (viewType == ITEM_TYPE_INTERN) {
            InternVH(parent, pageName = pageCode, source = filter.code).apply {
                itemView.onClick {
                    // The position is read when the click happens, so a click follows its row
                    // after the list changes, and `as?` drops clicks on items of another kind.
                    val response = getInternAt(bindingAdapterPosition) as? InternResponse
                        ?: return@onClick
                    internListener?.reportInternItemClick(response, false)
                }
            }
        } else if (viewType == 1) {
            TvVideoVH(parent) { }.apply {
                itemView.onClick {
                    val content = getInternAt(bindingAdapterPosition) as? AdContent
                        ?: return@onClick
                    adListener?.onAdClick(content)
                }
            }
        } else if (viewType == 2) {
            AdInternVH(parent).apply {
                itemView.onClick {
                    val content = getInternAt(bindingAdapterPosition) as? AdContent
                        ?: return@onClick
                    adListener?.onAdClick(content)
                }
            }
        } else if (viewType == 3) {
            AdLinkVH(parent).apply {
                itemView.onClick {
                    val content = getInternAt(bindingAdapterPosition) as? AdContent
                        ?: return@onClick
                    adListener?.onAdClick(content)
                }
            }
        } else {
            // onBindViewHolder has no branch for EmptyVH, so these rows are never bound.
            EmptyVH(parent)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TvVideoVH) {
            // This runs on every attach, so a TV row scrolled back into view logs the event again.
            DAHelper.addEvent(pageCode, "TV", "sxs_1000556", holder.videoUrl)
        }
    }

    /**
     * item的类型：实习还是tv
     */
    companion object {
        /**
         * This type is kept apart from the ad view types 1 to 3 that onCreateViewHolder checks.
         */
        private var ITEM_TYPE_INTERN = 11
    }

    /**
     * 主要是切不同列表的时候的
     */
    sealed class Filter(val code: String?) {
        /**
         * 最新，公司最新发布的岗位
         */
        class New(code: String) : Filter(code) {
            companion object {
                /**
                 * Shared instances, so the same object can be reassigned to filter.
                 */
                val newFilter = New("sy_zxlb")
            }
        }

        /**
         * 推荐的岗位
         */
        class Recommend(code: String) : Filter(code) {
            companion object {
                val recommendFilter = Recommend("sy_tjlb")
            }
        }

        /**
         * 急速
         */
        @Suppress("unused")
        class Urgent protected constructor() : Filter(null)
    }

    interface OnAdItemClickListener

    interface OnLiveViewClickListener

    interface OnInternItemClickListener
}
