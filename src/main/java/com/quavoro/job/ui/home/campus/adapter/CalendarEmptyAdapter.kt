/*
 * Supplies exactly one placeholder row, inflated from the empty calendar layout, for a day page
 * with no entries; CalendarPagerAdapter installs it when a page's info list is empty.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobCmpusCalendarEmptyBinding

class CalendarEmptyAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding=JobCmpusCalendarEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return EmptyVH(binding.root)
    }

    override fun getItemCount(): Int =1

    /**
     * Nothing to bind, since the placeholder layout carries no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    class EmptyVH(view: View): RecyclerView.ViewHolder(view)

}
