/*
 * Shows a list of city names in a shadowed drop-down popup and marks one of them as selected.
 * onCreate binds a RecyclerView to the inner adapter and loads the constructor's city list and
 * selected name into it. setData and setSelected replace the adapter's state and redraw every row.
 * Rows are plain TextViews built in code. Tapping one passes the view, its position and its name
 * to the listener from setOnItemClick, then closes the popup.
 */
package com.quavoro.job.ui.company.campusrecruiting.popupview

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

@SuppressLint("NotifyDataSetChanged", "ViewConstructor")
internal class CityPopup(
    activity: FragmentActivity,
    private val cities: List<String>,
    private val selectedCity: String
) :
    PartShadowPopupView(activity) {
    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun getImplLayoutId() = R.layout.pop_campus_recruiting_city

    /**
     * Created on first use, so setData, setSelected and setOnItemClick may run before onCreate.
     * NONE mode does no locking, so this relies on all access happening on one thread.
     */
    private val adapter: RvAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RvAdapter()
    }

    override fun onCreate() {
        recyclerView = findViewById(R.id.rvCities)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Reapplies the constructor values, so any data or selection set before the popup was
        // created is replaced here.
        setData(cities)
        setSelected(selectedCity)
    }

    fun setData(list: List<String>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClick(onClickListener: ((View, Int, String) -> Unit)?) {
        adapter.onItemClick = onClickListener
    }

    /**
     * Rows whose text equals this name are highlighted. A name that is not in the list highlights
     * no row, and duplicate names are all highlighted.
     */
    fun setSelected(selected: String) {
        adapter.selected = selected
        adapter.notifyDataSetChanged()
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)

    inner class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<String> = ArrayList()
        var selected: String = ""
        var onItemClick: ((View, Int, String) -> Unit)? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as VH
            // Looks up the TextView by the id given to it in onCreateViewHolder; the row view is
            // itself that TextView.
            val tv = holder.itemView.findViewById<TextView>(12123)
            // Both branches set a color so that a recycled row never keeps the highlight of a
            // previous item; the else color matches the one set at creation.
            if (items[position] == selected) {
                tv.setTextColor(Color.parseColor("#5D6AFF"))
            } else {
                tv.setTextColor(Color.parseColor("#3F424F"))
            }
            tv.text = items[position]
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val context = parent.context
            val tv = TextView(context).apply {
                id = 12123
                textSize = 15f
                setTextColor(Color.parseColor("#3F424F"))
                setBackgroundResource(R.drawable.job_item_campus_recruiting_city_tag_bg)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(
                    dpToPx(20, this),
                    dpToPx(14, this),
                    dpToPx(20, this),
                    dpToPx(14, this)
                )
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            return VH(tv).apply {
                // The listener is read at click time, so one set after the row was created still
                // applies.
                itemView.onClick {
                    val position = bindingAdapterPosition
                    // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the row has no
                    // bound position, and such clicks are ignored.
                    if (position != -1) {
                        onItemClick?.invoke(it, position, items[position])
                        // Dismisses the outer popup even when no listener is set; being an inner
                        // class gives the adapter access to dismiss().
                        dismiss()
                    }
                }
            }
        }
    }

    companion object
    {
        const val DEFAULT_SELECTION: Int =0
    }
}
