/*
 * Lists jobs followed by one extra trailing row that holds no job. getItemCount adds that row only
 * when the list is non-empty. onBindViewHolder treats the last position as the trailing row: it
 * shows the company and location views and hides the job fields, and every other row shows the
 * logo, title and salary of its job. The diff callback is supplied by the caller, and the nested
 * Differ is one such callback.
 */
package com.quavoro.tv.ui.reserve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemReserveInternBinding
import com.quavoro.tv.model.ReserveDetail

class InternListAdapter(callback: DiffUtil.ItemCallback<ReserveDetail.Job>) : ListAdapter<ReserveDetail.Job, RecyclerView.ViewHolder>(callback) {

    // One extra trailing item is shown after the jobs
    override fun getItemCount(): Int {
        // Example: 3 jobs give 4 rows, with positions 0 to 2 for jobs and 3 for the trailing row.
        // An empty list gives 0, so no trailing row appears on its own.
        return if (super.getItemCount() == 0)
            0
        else super.getItemCount() + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return InternVH(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates InternVH.
        val vh = holder as InternVH
        val itemCount = getItemCount()

        vh.binding.apply {
            // The trailing position has no backing item, so this branch never calls getItem. With
            // 3 jobs, position 3 matches because 4 == 3 + 1.
            if (itemCount == position + 1) {
                // Both branches set visibility both ways because a holder can be recycled between
                // the trailing row and a job row.
                for (view in listOf(logo, title, salary)) {
                    view.visibility = View.GONE
                }

                for (view in listOf(company, location)) {
                    view.visibility = View.VISIBLE
                }
            } else {
                listOf(logo, title, salary).forEach { view ->
                    view.visibility = View.VISIBLE
                }

                listOf(company, location).forEach {
                    it.visibility = View.GONE
                }

                val item = getItem(position)
                // A null item ends the bind after the visibility changes, leaving logo and texts
                // from any earlier bind.
                item ?: return@apply

                // Missing layout params give 0 for both sizes passed to buildOssUrl.
                logo.load(
                    buildOssUrl(
                        logo.layoutParams?.width ?: 0,
                        logo.layoutParams?.height ?: 0,
                        item.companyLogoUrl
                    )
                )
                title.text = item.name
                salary.text = item.salaryDesc
            }

        }
    }

    class InternVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tv_item_reserve_intern, parent, false)
    ) {

        val binding = TvItemReserveInternBinding.bind(itemView)
    }

    /**
     * Jobs are matched by uuid and rebound when Job equality reports a difference.
     */
    class Differ : DiffUtil.ItemCallback<ReserveDetail.Job>() {

        override fun areItemsTheSame(
            oldItem: ReserveDetail.Job,
            newItem: ReserveDetail.Job
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: ReserveDetail.Job,
            newItem: ReserveDetail.Job
        ): Boolean {
            return oldItem == newItem
        }
    }
}
