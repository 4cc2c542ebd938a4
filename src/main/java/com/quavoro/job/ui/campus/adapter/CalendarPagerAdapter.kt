/*
 * Builds one page for each CalendarPagerData entry, and each page is a vertical RecyclerView
 * created in code. On bind, a page with an empty calendar list gets the placeholder adapter.
 * Otherwise the page shows the list rows followed by a footer, joined in a ConcatAdapter, and taps
 * on either open the entry's url through Router. pagerData is a plain var, so assigning a new list
 * does not by itself refresh the pages that are already shown.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.model.CalendarPagerData
import com.xiaojinzi.component.impl.Router

class CalendarPagerAdapter : RecyclerView.Adapter<CalendarPagerAdapter.CalendarPagerHolder>() {
    var pagerData = listOf<CalendarPagerData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarPagerHolder {
        // The page fills its parent in both directions.
        return CalendarPagerHolder(RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(parent.context)
            // Turning off nested scrolling stops the inner list from passing scroll events up to
            // an enclosing scrolling parent.
            isNestedScrollingEnabled = false
        })
    }

    override fun getItemCount(): Int = pagerData.size

    override fun onBindViewHolder(holder: CalendarPagerHolder, position: Int) {
        // A position past the current pagerData leaves the holder unchanged instead of throwing.
        val tabData = pagerData.getOrNull(position) ?: return
        if (tabData.calendarList.isEmpty()) {
            holder.recyclerView.adapter = CalendarEmptyAdapter()
        } else {
            // A remainCount of 0 gives "查看更多" ("view more"). Any other value, including a negative
            // one, is put into the text; for example, 5 gives "剩余5个日程待查看" ("5 schedules left to
            // view").
            val foot = if (tabData.remainCount == 0) {
                "查看更多"
            } else {
                "剩余${tabData.remainCount}个日程待查看"
            }
            val listAdapter = CalendarListAdapter(tabData.calendarList, click = {
                Router.with(holder.recyclerView.context).url(tabData.url).forward()
            })
            val footAdapter = CalendarFootAdapter(foot, click = {
                Router.with(holder.recyclerView.context).url(tabData.url).forward()
            })
            // A new adapter is built on every bind, which replaces whatever a recycled page showed
            // before.
            holder.recyclerView.adapter = ConcatAdapter(listAdapter, footAdapter)
        }
    }

    class CalendarPagerHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

}
