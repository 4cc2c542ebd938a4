/*
 * Shows one empty-state row with an action button while count is zero or below, and no rows once
 * count is positive. The button is wired once per view holder and calls the
 * MajorDeliverAdapterFactory callback with no arguments. count is a plain property, so the row
 * appears or disappears only after the adapter is notified.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.databinding.AlItemMajorEmptyBinding
import com.quavoro.alumni.ui.alumni.fragment.MajorDeliverAdapterFactory
import com.quavoro.ktutils.view.onClick

/**
 * 岗位投递
 */
class MajorEmptyAdapter(private val clickListener: MajorDeliverAdapterFactory) :
    RecyclerView.Adapter<MajorEmptyAdapter.MajorDeliverVH>() {

    class MajorDeliverVH(
        private val parent: ViewGroup,
        val binding: AlItemMajorEmptyBinding = AlItemMajorEmptyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)


    var count: Int = 0

    override fun getItemCount(): Int {
        // A negative count behaves like zero and still shows the empty row.
        return if (count > 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorDeliverVH {
        val vh = MajorDeliverVH(parent)
        vh.binding.actionButton.onClick {
            clickListener.invoke()
        }
        return vh

    }

    override fun onBindViewHolder(holder: MajorDeliverVH, position: Int) {
        holder.binding.run {
            // This also hides the root when count became positive after the row was already laid
            // out.
            if (count > 0) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }
}
