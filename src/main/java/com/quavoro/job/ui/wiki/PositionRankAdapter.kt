/*
 * Shows position entries as ranked rows, each with a rank icon chosen by row index, a name, a
 * description and a salary. A tapped row's entry goes to a WikiActionHandler. Both binding and
 * clicks read from items at that moment, so a click resolves the entry at the holder's current
 * position.
 */
package com.quavoro.job.ui.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemPositionRankBinding
import com.quavoro.job.model.PositionWikiJobResponse
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.ktutils.view.onClick

class PositionRankAdapter(internal val callback: WikiActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Indexed by row position. Rows past the sixth find no entry here and get resource 0,
         * which leaves their icon empty.
         */
        val RANK_ICONS = arrayListOf(
            2131231580,
            2131231581,
            2131231582,
            2131231583,
            2131231584,
            2131231585
        )
    }
    var items: List<PositionWikiJobResponse> = emptyList()

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.job_item_position_rank, parent, false)
    ) {
        // Views are looked up by id by hand, so the layout root must be a ConstraintLayout that
        // holds all five ids.
        val binding = JobItemPositionRankBinding(
            itemView as ConstraintLayout, itemView.findViewById(R.id.salary), itemView.findViewById(R.id.rank_icon),
            itemView.findViewById(R.id.rank_title), itemView.findViewById(R.id.rank_subtitle), itemView.findViewById(R.id.divider)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val message = items.getOrNull(position) ?: return
        with(holder.binding) {
            rankIcon.setImageResource(RANK_ICONS.getOrNull(position) ?: 0)
            // Only the first row hides its divider.
            divider.isGone = holder.bindingAdapterPosition == 0
            rankSubtitle.text = message.name
            rankTitle.text = message.description
            salary.text = message.salary
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = VH(parent)
        holder.binding.root.onClick {
            // A holder with no adapter position gives -1, which getOrNull turns into null, so that
            // tap is dropped.
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@onClick
            callback.invoke(item)
        }
        return holder
    }
}
