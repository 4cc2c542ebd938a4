/*
 * Single-row header adapter whose view has nothing to bind. All layout work happens once per
 * holder in onCreateViewHolder, where the top margin of the main view depends on the headerHeight
 * given at construction.
 */
package com.quavoro.tasksystem.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tasksystem.R

class HeaderAdapter(private val headerHeight: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.task_item_home_header, parent, false)
        VH(itemView).let {
            val toolBarHeight = it.dpToPx( 29)
            val view = itemView.findViewById<View>(R.id.main)
            // 获取当前 View 的 Margin Layout Params
            val params = view.layoutParams as FrameLayout.LayoutParams
            // headerHeight is compared with 29 dp converted to pixels. At or above that it gets no
            // margin, and below it the view is pulled up by 20 dp, so a headerHeight of 0 always
            // gets the negative margin.
            if (headerHeight >= toolBarHeight) {
                //高度足够时不偏移
                params.setMargins(0, 0, 0, 0)
            } else {
                //高度不足时向上偏移 20dp
                params.setMargins(0, -it.dpToPx(20), 0, 0)
            }
            // Reassigning layoutParams makes the view apply the changed margins.
            view.layoutParams = params
            return it
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 200
    }

    override fun getItemCount(): Int = 1
}
