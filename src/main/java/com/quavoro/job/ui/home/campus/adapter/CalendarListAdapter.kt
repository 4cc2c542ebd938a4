/*
 * Renders a fixed block of three calendar rows for one day page, filling each slot from the list
 * by position and hiding slots the list does not reach. Each filled slot gets a top, middle or
 * bottom icon by its position, and dividers appear only under the first two. Every row shares one
 * route action, attached once per holder in onCreateViewHolder.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.CalendarRouteAction
import com.quavoro.job.R
import com.quavoro.job.databinding.JobCampusItemCalendarBinding
import com.quavoro.job.model.CalendarInfo
import com.quavoro.ktutils.view.onClick

class CalendarListAdapter(private val list:List<CalendarInfo>,private val listener:CalendarRouteAction):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder=CalendarViewHolder(parent)
        viewHolder.binding.root.onClick {
            listener.invoke()
        }
        return viewHolder
    }

    /**
     * The count is three whatever the list size, so entries past index 2 are never shown.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

         val vh=holder as CalendarViewHolder
         // getOrNull turns a missing entry into null; with a one-entry list, positions 1 and 2
         // become INVISIBLE, which keeps their space in the layout, unlike GONE.
         val info=list.getOrNull(position)
        val binding=vh.binding
        if(info==null){
            binding.root.visibility=View.INVISIBLE
        }else{
          binding.root.visibility=View.VISIBLE
          // Position 2 is the last slot, so it gets no divider below it.
          binding.dividerView.visibility=if(position<2) View.VISIBLE else View.GONE
          binding.titleText.text=info.title
          when(position){
                 0->{binding.iconView.setImageResource(R.drawable.job_ic_campus_calendar_top)}
                 1->{binding.iconView.setImageResource(R.drawable.job_ic_campus_calendar_middle)}
                 2->{binding.iconView.setImageResource(R.drawable.job_ic_campus_calendar_bottom)}
          }
        }

    }

    class CalendarViewHolder(val binding:JobCampusItemCalendarBinding):RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup):this(JobCampusItemCalendarBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }
}
