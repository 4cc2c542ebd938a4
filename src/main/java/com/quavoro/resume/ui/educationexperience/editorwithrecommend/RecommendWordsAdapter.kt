/*
 * Shows recommended words in a grid and reports taps through the listener. Words found in
 * selectedWords are drawn grey with their root disabled. Callers replace words and selectedWords
 * themselves and then call a notify method, because neither setter refreshes the list.
 * SimpleDecoration spaces a three-column grid.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend

import com.quavoro.ktutils.view.onClick
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.databinding.ResumeItemTextviewBinding

class RecommendWordsAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 数据源
    var words: List<String> = emptyList()
    // 记录选中的推荐词
    val selectedWords = HashSet<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResumeItemTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                RecommendWordsViewHolder(binding).apply {
                    // The position is read when the tap happens, not when the view holder is
                    // created. getOrNull ignores taps while the position is NO_POSITION or stale.
                    itemView.onClick {
                        words.getOrNull(bindingAdapterPosition)?.run {
                            listener.clickItem(bindingAdapterPosition, this)
                        }
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendWordsViewHolder).binding.apply {
            words.getOrNull(position)?.let { word ->
                textView.text = word
                // Selection is matched by word text, not by position. Duplicate words in the list
                // therefore share the same state.
                if (selectedWords.contains(word)) {
                    root.isEnabled = false
                    textView.setTextColor(0xFFC1C4D0.toInt())
                } else {
                    root.isEnabled = true
                    textView.setTextColor(0xFF3F424F.toInt())
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return words.size
    }

    /**
     * Adds 12dp above every item. Across the three span indexes, each gap between adjacent columns
     * adds up to 12dp, made of 6dp on each side, while the outer edges get none.
     */
    class SimpleDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            view.context.run context@{
                outRect.top = 12.dpToPx(this)
                view.layoutParams.run {
                    // Under any other layout manager only the top offset is applied. Span indexes
                    // above 2 also get no horizontal offset.
                    if (this is GridLayoutManager.LayoutParams) {
                        when (spanIndex) {
                            0 -> {
                                outRect.right = 6.dpToPx(this@context)
                            }

                            1 -> {
                                outRect.left = 6.dpToPx(this@context)
                                outRect.right = 6.dpToPx(this@context)
                            }

                            2 -> {
                                outRect.left = 6.dpToPx(this@context)
                            }
                        }
                    }
                }
            }
        }

    }

    class RecommendWordsViewHolder(
        val binding: ResumeItemTextviewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun clickItem(position: Int, data: String)
    }
}
