/*
 * Shows a title row, the recruiting sessions currently held by an AsyncListDiffer, and a pack-up
 * row at the end. `sessions` holds the full list while the differ holds what is shown; tapping the
 * pack-up row flips `expanded` and submits either the whole list or its first two entries. Diff
 * results arrive through HomeListUpdateCallback, which offsets them by the title row, and session
 * clicks pass the item's link to the handler.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityItemRecruitingSessionBinding
import com.quavoro.tv.model.SpecialIntern
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.vh.PackUpVH
import com.quavoro.tv.ui.playback.vh.TitleVH

class RecruitingSessionsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var title: String? = null

    /**
     * Its currentList drives the item count and the session binding, so rows change only after a
     * submitted list has been diffed.
     */
    val mDiffer =
        AsyncListDiffer(HomeListUpdateCallback(this), AsyncDifferConfig.Builder(Differ()).build())

    /**
     * Full list kept apart from the shown one; callers fill it, and it is read when toggling and
     * when deciding whether the expand control appears.
     */
    val sessions = ArrayList<SpecialIntern>()
    var clickListener: PlaybackEventHandler? = null
    var expanded = false

    companion object {
        private const val mTitleViewType = 0
        private const val mPackUpViewType = 1
        private const val mRecruitingSessionsViewType = 2
    }

    // Title row first, pack-up row last
    override fun getItemCount(): Int {
        // With three shown sessions the count is 5: title at 0, sessions at 1 to 3, pack-up at 4.
        return mDiffer.currentList.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> mTitleViewType
            in 1..mDiffer.currentList.size -> mRecruitingSessionsViewType
            else -> mPackUpViewType
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is RecruitingSessionsViewHolder) {
            // Subtract one for the title row; a position past the current list returns without
            // binding.
            val item = mDiffer.currentList.getOrNull(position - 1) ?: return
            with(holder.binding) {
                dividerView.isVisible = position != 1
                titleText.text = item.title
                subtitleText.text = item.subtitle
            }
        } else if (holder is PackUpVH) {
            // The expand control appears only with more than two sessions, since the collapsed
            // view already shows up to two.
            if (sessions.size > 2) {
                holder.setExpandVisible(true)
                holder.updateExpandState(expanded, false)
            } else {
                holder.setExpandVisible(false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            mTitleViewType -> TitleVH(parent).apply {
                titleText.text = "招聘专场"
            }

            mPackUpViewType -> PackUpVH(parent).apply {
                expandLayout.setOnClickListener {
                    expanded = !expanded
                    // The flag flips before the list is submitted, so the shown state and the
                    // chosen list agree; toList hands over a separate list, so the submission is
                    // never the instance the differ already holds.
                    updateExpandState(expanded, true)
                    // Collapsed shows the first two sessions, as the detail page submits them.
                    mDiffer.submitList(if (expanded) sessions.toList() else sessions.take(2))
                }
            }

            mRecruitingSessionsViewType -> {
                RecruitingSessionsViewHolder(parent)
            }

            else -> {
                object : RecyclerView.ViewHolder(parent) {}
            }
        }
    }

    inner class RecruitingSessionsViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tv_activity_item_recruiting_session, parent, false)
        ) {
        val binding: TvActivityItemRecruitingSessionBinding

        init {
            binding = TvActivityItemRecruitingSessionBinding.bind(itemView)
            binding.actionView.onClick {
                // Subtracting one maps back to the differ list; getOrNull turns an unbound
                // position into a no-op.
                mDiffer.currentList.getOrNull(absoluteAdapterPosition - 1)?.let { clickListener?.invoke(it.link) }
            }
        }
    }

    // Shifts differ positions past the title row
    private class HomeListUpdateCallback(private val adapter: RecruitingSessionsAdapter) :
        ListUpdateCallback {
        /**
         * A differ insert of 2 items at 0 becomes rows 1 and 2 here, leaving row 0 for the title.
         */
        override fun onInserted(position: Int, count: Int) {
            this.adapter.notifyItemRangeInserted(position + 1, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            this.adapter.notifyItemRangeRemoved(position + 1, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            this.adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            this.adapter.notifyItemRangeChanged(position + 1, count, payload)
        }
    }

    private class Differ : DiffUtil.ItemCallback<SpecialIntern>() {
        override fun areItemsTheSame(oldItem: SpecialIntern, newItem: SpecialIntern): Boolean {
            // Rows are matched by id, so a session whose id changes is treated as removed and
            // reinserted; matched rows then compare with equals to decide whether to rebind.
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(
            oldItem: SpecialIntern,
            newItem: SpecialIntern
        ): Boolean {
            return oldItem == newItem
        }
    }
}
