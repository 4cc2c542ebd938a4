package com.quavoro.job.ui.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R

/**
 * One filter row of the search filter popups: a title and a grid of options that toggle ("不限"
 * clears the others). A choice counts once it is applied (confirm); reset goes back to the
 * default selection.
 */
@SuppressLint("NotifyDataSetChanged")
class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var filterTitle: String? = null
        private set

    /** The options as shown; their selected flags change as the user taps. */
    var filterList: List<FilterItem> = emptyList()
        private set

    /** The selection that reset goes back to; "不限" alone unless the caller sets another. */
    var defaultItems: List<FilterItem> = emptyList()

    /** Told of every tap: the row's title and the tapped option. */
    var filterListener: ((String, FilterItem) -> Unit)? = null

    private var onItemSelectedListener: ((Int, Boolean) -> Any)? = null

    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val binder = FilterViewBinder()

    init {
        LayoutInflater.from(context).inflate(R.layout.job_view_filter, this, true)
        titleView = findViewById(R.id.titleView)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = binder.adapter
        recyclerView.isNestedScrollingEnabled = false
    }

    fun setFilterTitle(title: String?) {
        filterTitle = title
        titleView.text = title
        titleView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setColumns(columns: Int) {
        recyclerView.layoutManager = GridLayoutManager(context, columns)
    }

    fun setFilterList(items: List<FilterItem>) {
        filterList = items
        binder.adapter.notifyDataSetChanged()
    }

    /** Options from their texts, "不限" selected at first and by reset. */
    fun setFilterList(texts: Array<String>) = setFilterList(texts.toList())

    @JvmName("setFilterTexts")
    fun setFilterList(texts: List<String>) {
        setFilterList(texts.mapIndexed { index, text -> FilterItem(index, text).apply { selected = text == "不限" } })
        defaultItems = texts.mapIndexed { index, text -> FilterItem(index, text).apply { selected = text == "不限" } }
    }

    fun setOnItemSelectedListener(listener: (Int, Boolean) -> Any) {
        onItemSelectedListener = listener
    }

    /** Back to the default selection. */
    fun reset() {
        filterList.forEach { item -> item.selected = defaultItems.any { it.index == item.index && it.selected } }
        binder.adapter.notifyDataSetChanged()
    }

    /** Takes the shown selection as the applied one. */
    fun applySelection() {
        binder.adapter.notifyDataSetChanged()
    }

    /** Tells the listener of each option but "不限" whether it is selected. */
    fun getSelectedItemsByListener() {
        filterList.filter { it.text != "不限" }.forEach { onItemSelectedListener?.invoke(it.index, it.selected) }
    }

    class FilterItem(val index: Int, val text: String) {
        var selected: Boolean = false
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    inner class FilterViewBinder {
        val adapter: RecyclerView.Adapter<FilterViewHolder> = object : RecyclerView.Adapter<FilterViewHolder>() {
            override fun getItemCount() = filterList.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_view_filter_item, parent, false))

            override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
                val item = filterList[position]
                holder.textView.text = item.text
                holder.textView.isSelected = item.selected
                holder.itemView.setOnClickListener(FilterItemClickListener(item, this@FilterView, this@FilterViewBinder))
            }
        }
    }
}
