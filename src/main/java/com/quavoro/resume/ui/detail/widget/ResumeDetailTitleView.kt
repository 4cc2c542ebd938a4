/*
 * A section header with a title, hint, required-field tip, arrow and add icon, shown above a
 * RecyclerView whose rows come from a subclass of the nested adapter. Callers attach the adapter,
 * then pass lists to setContentList, which forwards them to the adapter's submitList and shows or
 * hides the add icon and hint depending on whether the list is empty. The adapter shows one row
 * per item plus a trailing add row when the list is non-empty, and subclasses supply the sub-line
 * count, the binding and the add-row text. setContentList always hides the arrow, so
 * setShowArrow(true) must come after it for the arrow to appear.
 */
package com.quavoro.resume.ui.detail.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.resume.R

class ResumeDetailTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var titleView: TextView
    private lateinit var mustWriteTipView: TextView
    private lateinit var hintView: TextView
    private lateinit var arrowView: AppCompatImageView
    private lateinit var addImageView: AppCompatImageView
    lateinit var recyclerView: RecyclerView
        private set
    private var showArrow = false

    var mustWriteTips: String
        get() = (mustWriteTipView.text ?: "").toString()
        set(value) {
            mustWriteTipView.text = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var hintText: CharSequence?
        get() = hintView.text
        set(value) {
            hintView.text = value
        }

    val isMustWriteTipVisible: Boolean
        get() = mustWriteTipView.visibility == VISIBLE

    fun setAddImageClickListener(l: (View) -> Unit) {
        addImageView.setOnClickListener {
            return@setOnClickListener l(it)
        }
    }

    /**
     * Only adapters of this nested type are accepted, and setContentList relies on that type to
     * forward lists.
     */
    fun <T> setContentAdapter(adapter: ResumeDetailTitleRvAdapter<T>) {
        recyclerView.adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setContentList(list: List<T>?) {
        (recyclerView.adapter as? ResumeDetailTitleRvAdapter<T>)?.submitList(list)
        if (list.isNullOrEmpty()) {
            addImageView.visibility = VISIBLE
            // The hint stays hidden while the required-field tip shows, so the two never appear
            // together here.
            if (!isMustWriteTipVisible) {
                hintView.visibility = VISIBLE
            }
        } else {
            addImageView.visibility = GONE
            hintView.visibility = GONE
        }
        // The arrow is hidden in both branches, which undoes an earlier setShowArrow(true).
        arrowView.visibility = GONE
    }

    /**
     * The arrow and the add icon are mutually exclusive, and whichever of this and setContentList
     * runs last decides their final state.
     */
    fun setShowArrow(value: Boolean) {
        this.showArrow = value
        if (value) {
            addImageView.visibility = GONE
            arrowView.visibility = VISIBLE
        } else {
            addImageView.visibility = VISIBLE
            arrowView.visibility = GONE
        }
    }

    fun setShowMustWriteTip(value: Boolean) {
        // The hint and the required-field tip swap, so exactly one of them is visible after this
        // call.
        hintView.visibility = if (value) GONE else VISIBLE
        mustWriteTipView.visibility = if (value) VISIBLE else GONE
    }

    /**
     * Holds the item list plus one optional trailing add row, and uses view type 1 for items and 2
     * for the add row.
     */
    abstract class ResumeDetailTitleRvAdapter<T> :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = arrayListOf<T>()
        /**
         * True only while the list is non-empty, so an empty list shows no rows at all, not even
         * the add row.
         */
        private var hasAddItem = false
        private var itemClickListener: ((view: View, items: ArrayList<T>, position: Int) -> Unit)? = null
        private var addClickListener: ((view: View, items: ArrayList<T>, position: Int) -> Unit)? = null


        override fun getItemCount(): Int {
            val listSize = items.size
            // For example, 3 items give 4 rows: positions 0 to 2 are items and position 3 is the
            // add row.
            return if (hasAddItem) {
                listSize + 1
            } else {
                listSize
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Position items.size exists only when hasAddItem is true, so type 2 appears only as
            // the last row.
            return if (position == items.size) 2 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.OoooOOO, parent, false)
                val holder = ItemViewHolder(getItemSubViewCount(), itemView)
                holder.itemView.setOnClickListener {
                    // The position is read at click time, so it stays correct after list changes,
                    // and clicks during a pending update are ignored.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    // The listener receives the adapter's own live list, so changes it makes to
                    // that list affect what is displayed.
                    itemClickListener?.invoke(
                            itemView,
                            items,
                            position
                    )
                }
                holder
            } else {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.o000oOoO, parent, false)
                val holder = AddViewHolder(getAddText(), itemView)
                itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    // For the add row, the position passed equals the item count.
                    addClickListener?.invoke(
                            itemView,
                            items,
                            position
                    )
                }
                holder
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Add rows need no binding because their text is set once when the holder is created.
            if (holder.itemViewType == 1) {
                bindItemViewHolder(holder as ItemViewHolder, position)
            }
        }

        /**
         * Replaces all contents and refreshes every row, so there are no partial-change
         * animations.
         */
        fun submitList(value: List<T>?) {
            items.clear()
            if (value.isNullOrEmpty()) {
                hasAddItem = false
            } else {
                hasAddItem = true
                items.addAll(value)
            }
            notifyDataSetChanged()
        }

        abstract fun getItemSubViewCount(): Int
        abstract fun bindItemViewHolder(holder: ItemViewHolder, position: Int)
        abstract fun getAddText(): String

        /**
         * The number of visible sub-lines is fixed when the holder is created from
         * getItemSubViewCount.
         */
        class ItemViewHolder(subViewCount: Int, view: View) : RecyclerView.ViewHolder(view) {
            private val titleView: TextView = view.findViewById(R.id.o00OoOoo)
            private val subViewFirst: TextView = view.findViewById(R.id.o00OO0o)
            private val subViewSecond: TextView = view.findViewById(R.id.o00OO0o0)

            init {
                updateSubViews(subViewCount)
            }

            fun updateSubViews(count: Int) {
                // 0 hides both sub-lines, 1 shows only the first, and any other value, including
                // negatives, shows both.
                when (count) {
                    0 -> {
                        subViewFirst.visibility = GONE
                        subViewSecond.visibility = GONE
                    }
                    1 -> {
                        subViewFirst.visibility = VISIBLE
                        subViewSecond.visibility = GONE
                    }
                    else -> {
                        subViewFirst.visibility = VISIBLE
                        subViewSecond.visibility = VISIBLE
                    }
                }
            }
        }

        class AddViewHolder(text: String, view: View) : RecyclerView.ViewHolder(view) {
            init {
                view.findViewById<TextView>(R.id.o00O0o).text = text
            }
        }

    }

    /**
     * Adds a top gap to every item row except the first; the add row gets none.
     */
    private class RecycleViewDivider : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childPosition = parent.getChildAdapterPosition(view)
            val viewType = parent.adapter?.getItemViewType(childPosition)
            // A detached view reports position -1, which fails the check, so it gets no offset.
            if (childPosition > 0 && viewType == 1) {
                // 15 dp converted to pixels and rounded, e.g. density 2 gives 15 × 2 + 0.5 = 30.5,
                // which becomes 30 px.
                outRect.top = (15 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5F).toInt()
            }
        }
    }

}
