/*
 * Shows industry categories as selectable text rows and allows at most five selections, with a
 * catch-all "不限" entry that excludes the others. setIndustries adopts the caller's list and
 * snapshots each entry's selection into separate copies. Clicks change the live entries'
 * isSelected and refresh the whole list. saveSelection commits the live state into the snapshot,
 * and restoreSelection rolls the live state back from it. Both index the live list and the
 * snapshot in step, so setIndustries must run first.
 */
package com.quavoro.job.ui.campus.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.R
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.ktutils.core.showToast

class IndustryListAdapter :
    RecyclerView.Adapter<IndustryListAdapter.IndustryListViewHolder>() {
    private var industries: MutableList<CampusRecruitmentIndustry> = mutableListOf()
    /**
     * These are copies, not references, so click changes leave them untouched until saveSelection
     * runs.
     */
    private val savedIndustries: MutableList<CampusRecruitmentIndustry> = mutableListOf()

    class IndustryListViewHolder(val textView: TextView) :
        RecyclerView.ViewHolder(textView)

    private fun onIndustryClick(view: View) {
        val industry = view.tag as CampusRecruitmentIndustry
        val selectedIndustries = industries.filter { it.isSelected }
        // More than four already selected means five are chosen. From then on, only deselecting an
        // entry that is already selected goes through.
        if (selectedIndustries.size > 4 && !industry.isSelected) {
            showToast(view.context, "最多选择5个哦")
            return
        }
        (view as TextView).isSelected = industry.isSelected
        if (industry.category != "不限") {
            industry.isSelected = !industry.isSelected
            val noLimitIndustry = industries.find { it.category == "不限" }
            // The catch-all turns back on once no specific category is left. For example, toggling
            // off the only selected entry leaves none selected, so "不限" becomes selected;
            // selecting any specific entry turns it off.
            noLimitIndustry?.isSelected = industries.find { it.isSelected } == null
        } else {
            // Choosing the catch-all always selects it and clears every other entry, so it never
            // shares the selection.
            industry.isSelected = true
            industries.forEach {
                if (it != industry) {
                    it.isSelected = false
                }
            }
        }
        notifyDataSetChanged()
    }

    fun saveSelection() {
        savedIndustries.forEachIndexed { index, saved -> saved.isSelected = industries[index].isSelected }
    }

    fun setIndustries(industries: List<CampusRecruitmentIndustry>) {
        // The cast keeps the caller's list itself, so clicks change the caller's objects in place.
        this.industries = industries as MutableList<CampusRecruitmentIndustry>
        this.industries.forEach { savedIndustries.add(CampusRecruitmentIndustry(it.category, it.isSelected))}
    }

    fun restoreSelection() {
        // Discards click changes made since the last saveSelection, going back to the snapshot.
        industries.forEachIndexed { index, industry -> industry.isSelected = savedIndustries[index].isSelected }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IndustryListViewHolder {
        return IndustryListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.job_item_industry, parent, false) as TextView
        )
    }

    override fun onBindViewHolder(holder: IndustryListViewHolder, position: Int) {
        val industry = industries[position]
        holder.textView.apply {
            text = industry.category
            isSelected = industry.isSelected
            tag = industry
        }.setOnClickListener { onIndustryClick(it) }
    }

    override fun getItemCount(): Int = industries.size
}
