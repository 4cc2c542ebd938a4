/*
 * Shows a single header row with the open-job count and, when cities exist, the selected city name
 * beside an arrow. jobCount and selectedCityIndex are mutable state read only during binding, so
 * callers change them and then rebind for the row to update. Taps on the city text and on the
 * arrow each go to a JobTitleClickAction built with this adapter and a different flag, 0 or 1.
 */
package com.quavoro.job.ui.company.campusrecruiting.adapter

import belbezo.JobTitleClickAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.job.databinding.JobItemCampusRecruitingJobBinding
import com.quavoro.ktutils.view.onClick

class JobTitleAdapter(
    internal var jobCount: Int,
    val cityList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class JobTitleHolder(val binding: JobItemCampusRecruitingJobBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An index into cityList. An out-of-range value makes getOrNull return null, so the city text
     * shows nothing instead of throwing.
     */
    var selectedCityIndex = 0

    var cityListener: ((View) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobTitleHolder {
        // Inflate the item layout and look up its views, failing on a missing one
        val view = LayoutInflater.from(parent.context).inflate(2131558782, parent, false)
        val arrowView = ViewBindings.findChildViewById<ImageView>(view, 2131363121)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363121))
        val cityView = ViewBindings.findChildViewById<TextView>(view, 2131364740)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364740))
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131364876)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364876))
        // This lookup only makes a missing view fail here at creation; the result is not kept.
        ViewBindings.findChildViewById<TextView>(view, 2131365053)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365053))
        val holder = JobTitleHolder(
            JobItemCampusRecruitingJobBinding(view as LinearLayout, arrowView, cityView, subtitleView)
        )
        with(holder.binding) {
            // Both listeners are attached once per holder and receive the adapter, not the holder,
            // so they can work with the adapter's current city state.
            desc.onClick(JobTitleClickAction(this@JobTitleAdapter, 0))
            arrow.onClick(JobTitleClickAction(this@JobTitleAdapter, 1))
        }
        return holder
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as JobTitleHolder) {
            with(binding) {
                // The header embeds the current jobCount, for example 12 appended after the fixed
                // label, so changing the count needs a rebind.
                name.text = "目前在招职位 $jobCount"
                // The city text and the arrow are shown or hidden together. With an empty
                // cityList, neither click target can be tapped.
                desc.visibility = if (cityList.isNotEmpty()) View.VISIBLE else View.GONE
                arrow.visibility = if (cityList.isNotEmpty()) View.VISIBLE else View.GONE
                if (cityList.isNotEmpty()) {
                    desc.text = cityList.getOrNull(selectedCityIndex)
                }
            }
        }
    }

}
