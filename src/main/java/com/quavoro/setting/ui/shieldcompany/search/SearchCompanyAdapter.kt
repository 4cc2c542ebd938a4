/*
 * Shows searched companies as rows with a full name, a short name, a checkbox and a shielded
 * marker, diffed through ListAdapter with DiffCallback. A full bind fills every view. A bind that
 * carries the "check" payload refreshes only the checkbox and the marker, so the row's text is not
 * rewritten. Each holder stores its bound company in item, and the row click listener is built
 * from the holder.
 */
package com.quavoro.setting.ui.shieldcompany.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.setting.R
import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView

class SearchCompanyAdapter(val clickListener: SearchItemCheckHandler) :
    ListAdapter<CompanySearchedView, RecyclerView.ViewHolder>(DiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only builds
        // CheckBoxCompanyStatusViewHolder.
        val viewHolder = holder as CheckBoxCompanyStatusViewHolder
        viewHolder.item = getItem(position)
        viewHolder.nameView.text = viewHolder.item.companyName
        viewHolder.shortNameView.text =
            StringBuilder().append("简称：").append(viewHolder.item.simpleName).toString()
        val isBlocked = viewHolder.item.isShield
        val blockedView = viewHolder.blockedIndicator
        val checkedView = viewHolder.checkBox
        // A shielded company gets a disabled checkbox and a visible marker. isChecked is not set
        // in this branch, so a recycled view keeps the check state it last had.
        if (isBlocked) {
            checkedView.isEnabled = false
            blockedView.visibility = View.VISIBLE
        } else {
            checkedView.isEnabled = true
            blockedView.visibility = View.GONE
            checkedView.isChecked =
                viewHolder.item.isChecked
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Every holder gets
        // the same handler.
        return CheckBoxCompanyStatusViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_company, parent, false),
            clickListener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as CheckBoxCompanyStatusViewHolder
        // Without the "check" payload, the super call falls back to the two-argument full bind
        // above.
        if (!payloads.contains("check")) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Item is reassigned first so the holder's data matches this position before its flags
            // are read.
            viewHolder.item = getItem(position)
            val isChecked = viewHolder.item.isShield
            val isBlocked = viewHolder.item.isChecked
            val blockedView = viewHolder.blockedIndicator
            val checkedView = viewHolder.checkBox
            // Here the local isChecked holds isShield and isBlocked holds item.isChecked. This
            // branch therefore acts like the full bind: shielded rows are disabled and marked, and
            // other rows show the item's check state.
            if (isChecked) {
                checkedView.isEnabled = false
                blockedView.visibility = View.VISIBLE
            } else {
                checkedView.isEnabled = true
                blockedView.visibility = View.GONE
                checkedView.isChecked = isBlocked
            }
        }
    }

    class CheckBoxCompanyStatusViewHolder(
        view: View,
        val onClick: SearchItemCheckHandler,
    ) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val shortNameView: TextView = itemView.findViewById(R.id.tv_short_name)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_check_status)
        val blockedIndicator: View = itemView.findViewById(R.id.blocked_indicator)
        /**
         * This is set on every bind before it is read. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: CompanySearchedView

        init {
            // The whole row takes clicks, not just the checkbox, and the listener receives this
            // holder.
            itemView.setOnClickListener(
                CompanyCheckBoxClickListener(
                    this
                )
            )
        }

    }


}
