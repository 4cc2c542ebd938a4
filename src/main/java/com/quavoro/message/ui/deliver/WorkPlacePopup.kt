/*
 * Shows a part-shadow popup that lists workplace labels and colours every row equal to the
 * selected value. The adapter is created on first access, so the setters work before the view
 * exists. onCreate then reapplies the constructor's items and selection, which overwrites earlier
 * setData or setSelected calls. Rows are TextViews built in code, found again in onBindViewHolder
 * by a fixed id. A tap goes through WorkPlaceItemClickListener, which reports the item and closes
 * the popup.
 */
package com.quavoro.message.ui.deliver

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R

class WorkPlacePopup(
    context: Context,
    private val items: List<String>,
    private val selectedValue: String
) : PartShadowPopupView(context) {
    /**
     * Assigned only in onCreate; reading it earlier throws.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * NONE skips synchronisation, so the adapter must only be reached from one thread.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { RvAdapter() }

    private val adapter: RvAdapter
        get() = adapterLazy.value

    override fun onCreate() {
        // rv_list comes from the layout returned by getImplLayoutId.
        recyclerView = findViewById(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        setData(items)
        setSelected(selectedValue)
    }

    fun setData(list: List<String>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClick(listener: ((View, Int, String) -> Unit)?) {
        adapter.onItemClick = listener
    }

    fun setSelected(value: String) {
        adapter.selectedValue = value
        adapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_choose_workplace

    inner class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<String> = ArrayList()
        var selectedValue: String = ""
        var onItemClick: ((View, Int, String) -> Unit)? = null

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This id must match the one assigned in onCreateViewHolder, or the lookup returns
            // null.
            val tvLabel = (holder as VH).itemView.findViewById<TextView>(12123)
            // The match is exact string equality, so duplicate labels are all highlighted.
            if (items[position] == selectedValue) {
                tvLabel.setTextColor(Color.parseColor("#FF3577FF"))
            } else {
                tvLabel.setTextColor(Color.parseColor("#FF333333"))
            }
            tvLabel.text = items[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tvLabel = TextView(parent.context).apply {
                id = 12123
                textSize = 15f
                // This colour is replaced in onBindViewHolder before the row is shown.
                setTextColor(Color.parseColor("#3F424F"))
                setBackgroundResource(R.drawable.base_ripple_white)
                gravity = Gravity.CENTER_VERTICAL
                // Rows get 15dp horizontal padding and a fixed 50dp height.
                setPadding(dpToPx(15, this), 0, dpToPx(15, this), 0)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(50, this)
                )
            }
            val holder = VH(tvLabel)
            // One listener per holder, reading the position at click time, so recycled rows report
            // the item they currently show.
            holder.itemView.onClick(
                WorkPlaceItemClickListener(
                    holder,
                    this,
                    this@WorkPlacePopup
                )
            )
            return holder
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val defaultValue = 0

    }
}
