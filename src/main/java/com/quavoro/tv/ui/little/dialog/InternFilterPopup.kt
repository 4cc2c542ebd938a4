/*
 * Bottom sheet that shows filter options in a three-column grid and hands the chosen one back
 * through callBack. updateItems passes the options and the remembered selection to
 * FilterItemAdapter. Choosing an option stores it as selectedValue and closes the sheet.
 * resetSelection only restores "不限" in memory, so the grid shows it after the next updateItems
 * call.
 */
package com.quavoro.tv.ui.little.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import common.AppContextHolder
import databinding.InternFilterBinding

@SuppressLint("ViewConstructor")
class InternFilterPopup(
    context: Context,
    private val isRegionMode: Boolean, // true: 地区, false: 类型
    private val callBack: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Inflated against bottomPopupContainer for its layout parameters but not attached;
     * addInnerContent adds the root.
     */
    private val binding = InternFilterBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    private var selectedValue: String = "不限"
    private val layoutManager = GridLayoutManager(context, 3)
    private val filterAdapter = FilterItemAdapter(SelectionListener())

    override fun onCreate() {
        super.onCreate()
        binding.title.text = if (isRegionMode) "选择区域" else "选择类别"
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = filterAdapter
        binding.recyclerView.addItemDecoration(FilterItemDecoration())
    }

    fun resetSelection() {
        selectedValue = "不限"
    }

    override fun addInnerContent() {
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Options appear in the HashSet's unspecified iteration order; relayoutPopup lets the sheet
     * resize for a new row count.
     */
    fun updateItems(set: HashSet<String>) {
        filterAdapter.setItems(set.toList(), selectedValue)
        relayoutPopup()
    }

    /**
     * Inner so it can store selectedValue and dismiss; callBack runs first, then the value is
     * stored, then the sheet closes.
     */
    private inner class SelectionListener : (String) -> Unit {
        override fun invoke(value: String) {
            callBack.invoke(value)
            selectedValue = value
            dismiss()
        }
    }

    private class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
            val columnIndex = layoutParams.spanIndex // GridLayoutManager 的列索引

            // dp become rounded pixels: at density 2.0, 8 * 2.0 + 0.5 = 16.5 gives 16, so columns
            // get 0/16, 16/16 and 16/0 px.
            when (columnIndex) {
                0 -> { // 第一列：左边无间距，右边有间距
                    outRect.left = (0 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.right = (8 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                }
                1 -> { // 第二列：两边都有间距
                    outRect.left = (8 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.right = (8 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                }
                else -> { // 第三列（或更多）：左边有间距，右边无间距
                    outRect.left = (8 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.right = (0 * AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        }
    }
}
