/*
 * Lists winners under a single title row. Position 0 is view type 1, bound as TitleVH with the
 * title string. Every later position is type 2, a ContentVH filled from winners[position - 1].
 * Because the title row always counts, an empty winner list still shows the title.
 */
package com.quavoro.tv.ui.live.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.tv.databinding.TvItemWinnersContentBinding
import com.quavoro.tv.databinding.TvItemWinnersTitleBinding
import com.quavoro.tv.model.WinnersListModel

class WinnersListAdapter(
    private val title: String,
    private val winners: List<WinnersListModel.WinningItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    class TitleVH(val binding: TvItemWinnersTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * The count adds one for the title row, so 3 winners give 4 rows.
         */
        return winners.size + 1
    }

    /**
     * Only position 0 is the title. For example, position 3 is type 2 and shows winners[2].
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                // The row is inflated without attaching it to the parent, since RecyclerView adds
                // the holder's view itself.
                val view = OutlinedHelpers.inflate(parent, 2131559553, parent, false)
                val title = ViewBindings.findChildViewById<TextView>(view, 2131365053)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131365053)
                    )
                TitleVH(TvItemWinnersTitleBinding(view as LinearLayout, title))
            }
            else -> {
                // Bind the content row's child views, failing on the first missing one
                val view = OutlinedHelpers.inflate(parent, 2131559552, parent, false)
                // id tracks the lookup in progress, so the error names whichever child, name or
                // prize, was missing first.
                var id = 2131364946
                val name = ViewBindings.findChildViewById<TextView>(view, id)
                if (name != null) {
                    id = 2131365080
                    val prize = ViewBindings.findChildViewById<TextView>(view, id)
                    if (prize != null) {
                        return ContentVH(TvItemWinnersContentBinding(view as LinearLayout, name, prize))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    class ContentVH(val binding: TvItemWinnersContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TitleVH -> {
                holder.binding.title.text = title
            }
            is ContentVH -> {
                // The title row shifts every winner down by one. getOrNull gives null for an index
                // out of range, and the row is then left as it was instead of throwing.
                val data = winners.getOrNull(position - 1) ?: return
                holder.binding.apply {
                    name.text = data.rewardName
                    prize.text = data.userText
                }
            }
        }
    }
}
