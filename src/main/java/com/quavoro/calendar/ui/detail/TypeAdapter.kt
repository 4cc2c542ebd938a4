/*
 * Shows a list of calendar groups. Each row loads an icon through Coil from a URL built from the
 * image view's declared size, shows the group's title, and hosts a nested InfoAdapter list of that
 * group's entries. Counting and binding read displayedItems rather than items. The nested list is
 * rebuilt only when a holder is bound to a different item object, and a long press in it passes
 * the matching entry of that group's list to onTypeLongClick.
 */
package com.quavoro.calendar.ui.detail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.calendar.databinding.CalendarItemTypeBinding
import com.quavoro.calendar.model.CalendarInfoResponse
import com.quavoro.ktutils.core.dpToPx

/**
 * Suppressed because the nested list is refreshed with notifyDataSetChanged whenever a holder
 * moves to another item.
 */
@SuppressLint("NotifyDataSetChanged")
class TypeAdapter(
    val onTypeClick: (Any?) -> Unit,
    val onTypeLongClick: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<CalendarInfoResponse>()

    /**
     * Starts as the same list instance as items; assigning items later does not change it, so that
     * assignment alone does not change what the adapter shows.
     */
    var displayedItems = items

    init {
        // Created and discarded; no reference is kept.
        mutableSetOf<Any>()
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).binding.apply {
            displayedItems.getOrNull(position)?.let {
                imageView.apply {
                    // The size comes from the declared layout params, not the measured view, so a
                    // missing params object yields 0 for both.
                    val imageWidth = layoutParams?.width ?: 0
                    val imageHeight = layoutParams?.height ?: 0
                    val loader = SingletonImageLoader.get(context)
                    val imageRequest = ImageRequest.Builder(context)
                        .data(buildOssUrl(imageWidth, imageHeight, it.icon))
                        .target(this)
                        .build()
                    // enqueue is asynchronous; target(this) delivers the loaded image into
                    // imageView once the request completes.
                    loader.enqueue(imageRequest)
                }
                titleTextView.text = it.title

                // The nested list is only set up again when the holder shows another item
                if (root.tag !== it) {
                    // The tag holds the bound item and is compared by identity. A holder rebound
                    // to the same item keeps its nested adapter and items untouched.
                    root.tag = it

                    // The nested callback gets an index and maps it to the entry at that position
                    // in this group's list, so the index must be an Int within range.
                    val infoAdapter = InfoAdapter { index -> onTypeLongClick(it.list[index as Int]) }
                    recyclerView.adapter = infoAdapter
                    // Decorations stay on the RecyclerView when its adapter is replaced, so one is
                    // added only once to keep spacing from stacking on later rebinds.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(InfoAdapter.SimpleItemDecoration())
                    }
                    infoAdapter.items = it.list
                    infoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    class VH private constructor(val binding: CalendarItemTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the holder's view itself.
         */
        constructor(parent: ViewGroup) : this(
            CalendarItemTypeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The first child gets no top gap and every later one gets 20 dp, e.g. position 3 gets
            // dpToPx(20); NO_POSITION (-1) also gets 20 dp.
            outRect.top = if (position == 0) 0 else dpToPx(20, parent)
        }
    }
}
