/*
 * A part-shadow popup that lists plain strings in a RecyclerView with one value highlighted.
 * onCreate connects the rv list from popup_work_place to a single RvAdapter, then loads items and
 * selectedItem. Each row's click passes through PopupItemClickListener with kind 1 to the
 * adapter's onItemClick. setOnItemClick wraps the caller's callback in PopupItemClickHandler, so
 * the callback runs and then the popup is dismissed.
 */
package com.quavoro.job.ui.company.internposition.popupview

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setClickListener

@SuppressLint("NotifyDataSetChanged", "ViewConstructor")
class WorkPlacePopup(
    activity: FragmentActivity,
    val items: ArrayList<String>,
    val selectedItem: String,
) : PartShadowPopupView(activity) {
    lateinit var recyclerView: RecyclerView
    /**
     * Created on first access, so setOnItemClick can store its callback before onCreate runs. No
     * synchronization is applied.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { RvAdapter() }

    override fun onCreate() {
        recyclerView = findViewById(R.id.rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        setData(items)
        // items and selectedValue are lateinit, so both must be set before rows bind, and onCreate
        // sets both here.
        setSelected(selectedItem)
    }

    fun setData(list: List<String>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClick(onClickListener: ((Int, String) -> Unit)?) {
        // Every click also dismisses this popup after the callback runs, and a null callback still
        // dismisses it.
        adapter.onItemClick = PopupItemClickHandler(onClickListener, this@WorkPlacePopup, 1)
    }

    fun setSelected(selected: String) {
        adapter.selectedValue = selected
        adapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_work_place
    }

    class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var items: List<String>
        /**
         * Rows are matched to this value by string equality, so each entry equal to it is
         * highlighted, duplicates included. For example, with the value "A", every row reading "A"
         * is common_blue and the rest are #3F424F.
         */
        lateinit var selectedValue: String
        var onItemClick: ((Int, String) -> Unit)? = null

        class VH(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as VH).apply {
                val isSelected = items[position] == selectedValue
                if (isSelected) {
                    textView.setTextColor(textView.context.getColor(com.quavoro.base.R.color.common_blue))
                } else {
                    // The default color is set again because a recycled view keeps the previous
                    // row's color.
                    textView.setTextColor(Color.parseColor("#3F424F"))
                }
                textView.text = items[position]
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                textSize = 15f
                setTextColor(Color.parseColor("#3F424F"))
                setBackgroundResource(R.drawable.bg_ripple_white)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(20.dpToPx(this), 14.dpToPx(this), 20.dpToPx(this), 14.dpToPx(this))
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // One click listener is created per holder, and it reads the row position only when
            // clicked.
            return VH(tv).apply {
                itemView.setClickListener(
                    PopupItemClickListener(this@RvAdapter, this, 1)
                )
            }
        }
    }
}
