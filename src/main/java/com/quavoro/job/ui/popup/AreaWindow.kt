/*
 * A partial-shadow popup that shows area names in a three-column grid. Tapping a name toggles it
 * in a selection set, and a summary line lists the chosen names or "不限". Confirm passes the set to
 * the listener and dismisses, and dismissing clears the selection and resets the summary. items
 * and setCity use the adapter created in onCreate, so setting either before the popup is created
 * throws on the uninitialized lateinit adapter.
 */
package com.quavoro.job.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.R

@SuppressLint("ViewConstructor")

/**
 * Describe : 城市选择器
 */
class AreaWindow protected constructor(context: Context) : PartShadowPopupView(context) {

    private lateinit var areaRv: RecyclerView
    lateinit var cityTv: TextView
    private lateinit var confirmTv: TextView
    private lateinit var mSelectAdapter: AreaSelectAdapter
    /**
     * mutableSetOf keeps insertion order and ignores duplicates, so the summary lists names in the
     * order they were first chosen.
     */
    private val selectList = mutableSetOf<String>()
    private var onConfirmClickListener: ((Set<String>) -> Unit)? = null
    var items: List<String> = listOf()
        set(value) {
            field = value
            mSelectAdapter.setList(value)
            mSelectAdapter.notifyDataSetChanged()
        }

    override fun onCreate() {
        super.onCreate()
        areaRv = findViewById(R.id.rv_area)
        confirmTv = findViewById(R.id.tv_confirm)
        cityTv = findViewById(R.id.tv_position_dialog_city)
        mSelectAdapter = AreaSelectAdapter()
        areaRv.adapter = mSelectAdapter
        areaRv.layoutManager = GridLayoutManager(context, 3)
        confirmTv.setViewOnClickListener {
            onConfirmClickListener?.invoke(selectList)
            dismiss()
        }
        mSelectAdapter.setOnItemClickListener { holder, data ->
            if (selectList.contains(data)) {
                selectList.remove(data)
            } else {
                selectList.add(data)
            }
            // Only the tapped cell is rebound, which is enough for a single toggle.
            mSelectAdapter.notifyItemChanged(holder.layoutPosition)
            val textSize = resources.getDimensionPixelSize(R.dimen.font_size_c_11)
            // After selecting A and then B the summary reads 已选： followed by both names; removing
            // every name falls back to 已选：不限. The prefix length, 3, is passed along with the
            // orange color and font size.
            cityTv.text =
                if (selectList.size > 0) setTextLengthAndColor(resources.getColor(R.color.orange_ff8f00, null),"已选：${selectList.joinToText("、")}",textSize,"已选：".length) else "已选：不限"
        }
    }

    fun setOnConfirmClickListener(listener: (Set<String>) -> Unit) {
        this.onConfirmClickListener = listener
    }

    fun setOnCityClickListener(listener: View.OnClickListener) {
        cityTv.setOnClickListener(listener)
    }

    /**
     * Unlike a tap this only adds, so passing an already selected city leaves the set unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun setCity(city: CharSequence?) {
        // A null or non-String value throws here. The adapter keeps its full list and is
        // refreshed.
        selectList.add(city as String)
        mSelectAdapter.notifyDataSetChanged()
        val textSize = resources.getDimensionPixelSize(R.dimen.font_size_c_11)
        cityTv.text =
            if (selectList.size > 0) setTextLengthAndColor(resources.getColor(R.color.orange_ff8f00, null),"已选：${selectList.joinToText("、")}",textSize,"已选：".length) else "已选：不限"
    }

    /**
     * Resetting before super means the next showing starts with nothing selected.
     */
    override fun onDismiss() {
        selectList.clear()
        cityTv.text = "已选：不限"
        super.onDismiss()
    }

    /**
     * This layout must contain rv_area, tv_confirm and tv_position_dialog_city, which onCreate
     * looks up.
     */
    override fun getImplLayoutId(): Int = R.layout.window_selector_area
}
