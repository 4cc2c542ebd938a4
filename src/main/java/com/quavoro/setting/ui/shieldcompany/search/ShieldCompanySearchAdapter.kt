/*
 * Shows CompanyInfo items as selectable rows with name, short name, checkbox and a status view. A
 * tap on an enabled row flips isChecked on the item object itself, then reports the item and its
 * adapter position through onItemClick. A bind carrying the "check" payload rewrites only the
 * checkbox and status view; any other bind redraws the whole row.
 */
package com.quavoro.setting.ui.shieldcompany.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.CompanyInfo
import setting.R

class ShieldCompanySearchAdapter(
    private val onItemClick: (CompanyInfo, Int) -> Unit
) : ListAdapter<CompanyInfo, ShieldCompanySearchAdapter.CompanyStatusViewHolder>(CompanyDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyStatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_company, parent, false)
        return CompanyStatusViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: CompanyStatusViewHolder, position: Int) {
        val company = getItem(position)
        holder.bindCompany(company)
    }

    override fun onBindViewHolder(
        holder: CompanyStatusViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A "check" payload only refreshes the check state
        if (payloads.contains("check")) {
            val company = getItem(position)
            holder.bindCheckState(company)
        } else {
            // Without a "check" payload, the base implementation calls the two-argument
            // onBindViewHolder, so the whole row is rebound.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    class CompanyStatusViewHolder(
        itemView: View,
        val onClick: (CompanyInfo, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_company_name)
        private val shortNameView: TextView = itemView.findViewById(R.id.tv_company_short_name)
        private val checkBox: CheckBox = itemView.findViewById(R.id.cb_company)
        private val statusView: View = itemView.findViewById(R.id.company_status)
        /**
         * Set on every bind, so the listener attached once in init acts on the row's current item;
         * while still null, before the first bind, taps do nothing.
         */
        private var company: CompanyInfo? = null

        init {
            itemView.setOnClickListener {
                company?.let {
                    if (!it.isDisabled) {
                        // Changes the shared item in place; the checkbox is not touched here and
                        // shows the new value only after the row is bound again.
                        it.isChecked = !it.isChecked
                        onClick(it, absoluteAdapterPosition)
                    }
                }
            }
        }

        fun bindCheckState(company: CompanyInfo) {
            this.company = company
            if (company.isDisabled) {
                checkBox.isEnabled = false
                statusView.visibility = View.VISIBLE
            } else {
                checkBox.isEnabled = true
                statusView.visibility = View.GONE
                checkBox.isChecked = company.isChecked
            }
        }

        fun bindCompany(company: CompanyInfo) {
            this.company = company
            nameView.text = company.name
            shortNameView.text = "简称：${company.shortName}"

            // For a disabled item checkbox.isChecked is not written, so the box keeps the state
            // left by whatever item this view showed before.
            if (company.isDisabled) {
                checkBox.isEnabled = false
                statusView.visibility = View.VISIBLE
            } else {
                checkBox.isEnabled = true
                statusView.visibility = View.GONE
                checkBox.isChecked = company.isChecked
            }
        }

    }
}
