/*
 * Lists industries as toggleable text rows. The selection flag lives on each
 * CampusRecruitmentIndustry in industries, and tapping a row flips that flag and redraws every
 * row. This adapter never adds to selectedIndustries.
 */
package com.quavoro.job.ui.home.campus.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.model.CampusRecruitmentIndustry

class IndustryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not redraw anything by itself. The caller must notify the adapter.
     */
    var industries: List<CampusRecruitmentIndustry> = ArrayList()

    val selectedIndustries = ArrayList<CampusRecruitmentIndustry>()

    class IndustryListViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = industries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IndustryListViewHolder
        val industry = industries[position]
        val category = industry.category
        viewHolder.textView.run {
            text = category
            isSelected = industry.isSelected
            // The row's tag holds its current industry. The click listener reads the tag, not a
            // position captured when the listener was made.
            tag = industry
        }
        // A new listener replaces the old one on every bind.
        viewHolder.itemView.setOnClickListener { view ->
            // A tap toggles the industry kept in the row's tag.
            (view.tag as CampusRecruitmentIndustry).let { it.isSelected = !it.isSelected }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reuses the city-row layout, whose root must be a TextView.
        val view = inflater.inflate(R.layout.job_item_city_list, parent, false) as TextView
        return IndustryListViewHolder(view)
    }
}
