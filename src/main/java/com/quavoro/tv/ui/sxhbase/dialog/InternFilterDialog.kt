/*
 * Shows a bottom-anchored, three-column picker for region or category filters. Callers pass the
 * candidate values to applySelection, which fills and sorts the adapter and then shows the dialog.
 * Tapping a cell hands its text to onResult, stores it as selectedText and dismisses the dialog.
 * selectedText outlives each showing, so the next applySelection highlights the value picked last
 * time, starting with 全部 (all).
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.ui.sxhbase.SxhUiActionHandler
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemInternFilterBinding
import com.quavoro.tv.databinding.TvPopupInternFilterBinding
import app.callback2.MultiComparator

class InternFilterDialog(
    context: Context,
    val isRegion: Boolean,
    val onResult: (String) -> Unit
) : Dialog(context, R.style.RvNoDialog) {

    val popupBinding = TvPopupInternFilterBinding.inflate(layoutInflater)
    val layoutManager = GridLayoutManager(context, 3)
    /**
     * This runs for a tapped cell. onResult sees the new value before selectedText is updated, and
     * the dialog closes last.
     */
    val adapter = Adapter { p1 ->
        val result = p1 as String
        onResult.invoke(result)
        selectedText = result
        dismiss()
    }

    var selectedText: String = "全部"

    /**
     * The sort replaces the set's insertion order, and blank entries are dropped. The adapter
     * state is set before show(), so the first onCreate attaches an adapter that already holds its
     * items.
     */
    fun applySelection(selection: LinkedHashSet<String>) {
        val value = selection.toList()
        val defaultValue = selectedText

        adapter.selected = defaultValue
        adapter.items = value.filter { str -> str.isNotBlank() }
            .sortedWith(adapter.sortComparator)
        adapter.notifyDataSetChanged()

        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = popupBinding
        setContentView(binding.root)

        // The title reads "Select region" or "Select category".
        binding.titleText.text = if (isRegion) "选择区域" else "选择类别"

        binding.filterList.layoutManager = layoutManager
        binding.filterList.adapter = adapter
        binding.filterList.addItemDecoration(FilterItemDecoration())

        val window: Window? = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class Adapter(val onItemClick: (Any?) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<String> = emptyList()
        var selected: String = ""
        /**
         * Used by applySelection to order the items before they are displayed.
         */
        val sortComparator: MultiComparator = MultiComparator(3)  // 自定义排序

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as VH
            // If position is beyond items, getOrNull leaves the holder unbound.
            val text = items.getOrNull(position) ?: return
            val binding = holder.binding
            binding.root.text = text
            // Highlighting uses string equality with selected, so every entry equal to it is
            // marked and gets the first of the two fixed colors.
            binding.root.isSelected = text == selected
            binding.root.setTextColor(if (text == selected) -14252801 else -14737633)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VH(parent).also {
                // Each click builds a SxhUiActionHandler from the holder and this adapter, then
                // calls it with the clicked view.
                it.itemView.onClick { v ->
                    SxhUiActionHandler(20, it, this)(v)
                }
            }
        }

        class VH(group: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.tv_item_intern_filter, group, false)
        ) {
            val binding: TvItemInternFilterBinding = TvItemInternFilterBinding.bind(itemView)
        }
    }

    class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val values = view.layoutParams

            if (values is GridLayoutManager.LayoutParams) {
                // Column 0 gets 0 on the left and 8dp on the right, column 1 gets 8dp on both
                // sides, and any other column gets 8dp on the left and 0 on the right. The outer
                // edges stay flush and adjacent cells sit 16dp apart.
                when (values.spanIndex) {
                    0 -> {
                        outRect.left = 0
                        outRect.right = dpToPx(8, parent)
                    }
                    1 -> {
                        outRect.left = dpToPx(8, parent)
                        outRect.right = dpToPx(8, parent)
                    }
                    else -> {
                        outRect.left = dpToPx(8, parent)
                        outRect.right = 0
                    }
                }
            }
        }
    }
}
