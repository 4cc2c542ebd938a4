/*
 * Lists topics as (id, name) pairs in a picker, where id 1 marks a section title and any other id
 * a selectable topic chip. The chip whose name matches currentName is highlighted, and tapping a
 * chip sends its name to the dialog's listener. SimpleItemDecoration spaces the chips using its
 * own list, so it must be given the same items, in the same order, as the adapter.
 */
package com.quavoro.question.ui.home.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemTopicChannelBinding
import com.quavoro.question.databinding.QaItemTopicTitleBinding
import com.quavoro.question.ui.home.dialog.TopicSelectorHandler

class TopicListAdapter(val currentName: String) :
    ListAdapter<Pair<Long, String>, RecyclerView.ViewHolder>(Differ()) {

    var dialog: TopicSelectorHandler? = null

    override fun getItemViewType(position: Int): Int {
        val p = getItem(position).first
        // Only id 1L selects the title layout; every other id, not just 2L, becomes a chip.
        return if (1L == p) 1 else 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (1 == viewType) {
            TitleViewHolder(parent)
        } else {
            ChannelTopicViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.binding.titleText.setText(getItem(position).second)
        } else if (holder is ChannelTopicViewHolder) {
            val textView = holder.binding.root

            val item = getItem(position)

            // A chip is highlighted only when its name equals currentName and its id is exactly
            // 2L. A chip with any other non-title id is never shown as selected, even if its name
            // matches.
            val isBold = if (currentName == item.second && 2L == item.first) {
                textView.setTextColor(0xFF292929.toInt())
                textView.helper.background(0xFFF0F1F2.toInt())
                true
            } else {
                textView.setTextColor(0xFF696969.toInt())
                textView.helper.background(0xFFF7F7F8.toInt())
                false
            }

            textView.typeface = if (isBold) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }

            textView.setText(getItem(position).second)
            // The listener is looked up through dialog at tap time, so a dialog assigned after
            // binding is still reached. A tap does nothing while dialog or its listener is null.
            textView.onClick{
                dialog?.listener?.onSubmitTopic(item.second)
            }
        }
    }

    class ChannelTopicViewHolder private constructor(val binding: QaItemTopicChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemTopicChannelBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        init {
            val textView = binding.root

            // Auto-size steps come from an integer array resource and are read as sp, so the chip
            // text uses the largest preset size that fits.
            val sizes = KtUtilCode.getApplication().resources.getIntArray(R.array.qa_auto_size_text)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_SP)
            } else {
                textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_SP)
            }
        }
    }

    class TitleViewHolder private constructor(val binding: QaItemTopicTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemTopicTitleBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }

    class Differ : DiffUtil.ItemCallback<Pair<Long, String>>() {

        override fun areItemsTheSame(
            oldItem: Pair<Long, String>,
            newItem: Pair<Long, String>
        ): Boolean {
            // Rows are identified by name alone, so two entries with the same name and different
            // ids count as the same item. An id change then shows up as a content change through
            // Pair equality.
            return oldItem.second == newItem.second
        }

        override fun areContentsTheSame(
            oldItem: Pair<Long, String>,
            newItem: Pair<Long, String>
        ): Boolean {
            return oldItem == newItem
        }
    }

    class SimpleItemDecoration(val items: List<Pair<Long, String>>) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // position indexes items directly, which is why the two lists must match. Titles (id
            // 1L) get no offsets, and every other row gets 10dp below and 5dp on each side.
            val position = parent.getChildAdapterPosition(view)
            if (1L != items[position].first) {
                outRect.bottom = dpToPx(10, parent)
                outRect.left = dpToPx(5, parent)
                outRect.right = dpToPx(5, parent)
            }
        }
    }
}
