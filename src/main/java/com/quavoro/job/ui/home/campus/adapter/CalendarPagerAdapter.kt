/*
 * Backs a pager where each page is a nested vertical RecyclerView showing one CalendarPagerData.
 * onBindViewHolder replaces the nested adapter on every bind: the empty placeholder when the
 * page's info list is empty, otherwise the three-row list followed by a footer, joined with
 * ConcatAdapter. pagerData must be assigned before the adapter is queried, because getItemCount
 * reads the lateinit field.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.CalendarRouteAction
import com.quavoro.job.model.CalendarPagerData

class CalendarPagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var pagerData:List<CalendarPagerData>
    override fun getItemCount(): Int = pagerData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         val vh=holder as CalendarPagerHolder
         val data=pagerData.getOrNull(position)
         // A position past the end of pagerData leaves the holder with whatever adapter it already
         // had.
         data?.let {
             val list=it.info
             if(list.isEmpty()){
                 val adapter=CalendarEmptyAdapter()
                 vh.recyclerView.adapter=adapter
             }else{

                 // restNum 0 gives a plain "view more" label; restNum 5 gives a label saying 5
                 // schedules remain to be viewed.
                 val footText=if(it.restNum==0) "查看更多" else "剩余${it.restNum}个日程待查看"
                 // List rows and footer get separate CalendarRouteAction objects, both built from
                 // the same holder and page data and differing only in the last argument, 0 versus
                 // 1.
                 val adapter=CalendarListAdapter(list, CalendarRouteAction(vh,data,0))
                 val footAdapter=CalendarFootAdapter(footText, CalendarRouteAction(vh,data,1))
                 vh.recyclerView.adapter=ConcatAdapter(adapter, footAdapter)

             }
         }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val recyclerView=RecyclerView(parent.context).apply {
               layoutParams=RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
               layoutManager=LinearLayoutManager(parent.context)
               // Turning off nested scrolling keeps the inner list from taking part in nested
               // scrolling with its parent.
               isNestedScrollingEnabled=false
         }
        return CalendarPagerHolder(recyclerView)
    }

    class CalendarPagerHolder(val recyclerView: RecyclerView):RecyclerView.ViewHolder(recyclerView)
}
