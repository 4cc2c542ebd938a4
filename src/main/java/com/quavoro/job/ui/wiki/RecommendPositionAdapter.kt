/*
 * Shows a list of recommended positions: each row gets the item's name and description, a rank
 * label from its 1-based position, and a divider on every row but the last. Rows are inflated by
 * the nested Vh holder, and each holder's root gets a click handler built from the adapter, the
 * holder and the value 1 when it is created. The items list is replaced from outside, and the
 * adapter makes no notify call itself when it changes.
 */
package com.quavoro.job.ui.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobItemRecommendPositionBinding
import com.quavoro.job.model.PositionWikiJobResponse
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.job.R
import com.quavoro.ktutils.view.onClick

internal class RecommendPositionAdapter(internal val clickListener: WikiActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var items: List<PositionWikiJobResponse?> = emptyList()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates Vh.
        val holder = viewHolder as Vh
        // A null entry or out-of-range position returns before binding, so a recycled row keeps
        // the text it showed before.
        val item = items.getOrNull(position) ?: return
        with(holder.binding) {
            salaryText.text = item.name
            titleText.text = item.description
            // Position 0 gives "1推荐", position 4 gives "5推荐".
            tagText.text = "${position + 1}推荐"
            // With 3 items only position 2 hides the divider; when the list grows, the old last
            // row keeps its hidden divider until it is bound again.
            divider.isVisible = position != items.size - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Vh(parent).also { holder ->
            // The position is read at click time, so a row removed before the click is dropped.
            holder.binding.root.onClick(ItemClickHandler(this, holder, 1))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class Vh private constructor(val binding: JobItemRecommendPositionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds the binding by hand; the layout root must be a ConstraintLayout or the cast
         * throws, and the views are found in the order title, tag, salary, divider.
         */
        constructor(group: ViewGroup) : this(
            LayoutInflater.from(group.context).inflate(R.layout.job_item_recommend_position, group, false).let {
                JobItemRecommendPositionBinding(
                    it as ConstraintLayout, it.findViewById(R.id.title_text), it.findViewById(R.id.tag_text),
                    it.findViewById(R.id.salary_text), it.findViewById(R.id.divider)
                )
            }
        )
    }
}
