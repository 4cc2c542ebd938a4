/*
 * Supplies exactly one static "more" cell whose tap is passed to a HomeClickListener. No data is
 * bound, so the cell looks the same wherever it appears.
 */
package com.quavoro.job.ui.home.recommend.adapter.livelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quavoro.activity.home.chains.HomeClickListener
import com.quavoro.job.databinding.JobItemHomeMoreRemmendLiveBinding
import com.quavoro.ktutils.view.onClick

class MoreLiveAdapter(
    private val clickListener: HomeClickListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    class MoreViewHolder(
        binding: JobItemHomeMoreRemmendLiveBinding,
        onClick: HomeClickListener,
    ) : ViewHolder(binding.root) {
        init {
            // The click is wired once at creation, because binding does nothing per position.
            binding.root.onClick(onClick::onClick)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only checks the holder type; a holder from another adapter would throw
        // ClassCastException.
        holder as MoreViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return MoreViewHolder(
            JobItemHomeMoreRemmendLiveBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), clickListener
        )
    }

    override fun getItemCount(): Int {
        return 1
    }
}
