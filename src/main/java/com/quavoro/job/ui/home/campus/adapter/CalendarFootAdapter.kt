/*
 * Shows one footer row under a day's calendar rows, displaying the given text and calling the
 * route action when tapped. The click handler is attached once per created holder in
 * onCreateViewHolder rather than on every bind, so onBindViewHolder only has to set the text.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.CalendarRouteAction
import com.quavoro.job.databinding.JobCampusCalendarFootBinding
import com.quavoro.ktutils.view.onClick

class CalendarFootAdapter(private val content:String,private val listener: CalendarRouteAction):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder=FootVH(parent)
        viewHolder.binding.root.onClick {
            listener.invoke()
        }
        return viewHolder
    }

    override fun getItemCount(): Int =1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns FootVH.
        val vh=holder as FootVH
        // rootView is a view inside the generated binding, separate from binding.root, and it
        // receives the footer text.
        vh.binding.rootView.text=content
    }


    class FootVH(val binding:JobCampusCalendarFootBinding):RecyclerView.ViewHolder(binding.root){
        constructor(parent: ViewGroup):this(JobCampusCalendarFootBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }
}
