/*
 * Lists up to six similar topics as cards, each showing a name and a line of follow and answer
 * counts, with each of the six positions using its own background and pair of images. Taps are
 * reported through a callback. setItems truncates the list and refreshes everything. Click
 * handling is wired once per holder in onCreateViewHolder and finds the item at tap time from the
 * holder's current position. A nested item decoration spreads horizontal spacing evenly across
 * grid columns and adds bottom spacing under every item. Holders are inflated through a ViewGroup
 * extension that checks for the required child views.
 */
package com.quavoro.question.ui.topic.detail.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemTopicSimilarBinding
import com.quavoro.question.model.TopicDetailModel

internal class SimilarAdapter: RecyclerView.Adapter<SimilarAdapter.VH>() {

    /**
     * Set by the caller; while it is null, taps are ignored.
     */
    var onItemClick: ((TopicDetailModel.Similar) -> Unit)? = null

    private var items = emptyList<TopicDetailModel.Similar>()

    fun setItems(list: List<TopicDetailModel.Similar>) {
        // Capped at six because binding has artwork only for positions 0 to 5; a shorter list is
        // kept whole, and an empty list shows nothing.
        this.items = list.take(6)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.binding.apply {
            secondText.text = item.name
            // Example: focusNum 12 and answerNum 3 produce "12 关注 · 3 回答".
            firstText.text = "${item.focusNum} 关注 · ${item.answerNum} 回答"

            val secondImage = secondImage
            val firstImage = firstImage
            val rootLayout = root
            // Each position picks its own set of resources; a position above 5 would keep whatever
            // the recycled view last showed, which the six-item cap in setItems avoids.
            when (position) {
                0 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_0)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_0)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_0)
                }
                1 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_1)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_1)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_1)
                }
                2 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_2)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_2)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_2)
                }
                3 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_3)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_3)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_3)
                }
                4 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_4)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_4)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_4)
                }
                5 -> {
                    rootLayout.setBackgroundResource(R.drawable.qa_bg_topic_detail_similar_5)
                    firstImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_first_5)
                    secondImage.setImageResource(R.drawable.qa_ic_topic_detail_similar_second_5)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = VH(parent)
        // Reading the position at click time instead of capturing it at bind keeps the callback
        // right after items move; if there is no position, getOrNull returns null and the tap is
        // dropped.
        holder.itemView.onClick{
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@onClick
            onItemClick?.invoke(item)
        }
        return holder
    }

    class VH private constructor(val binding: QaItemTopicSimilarBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(parent.inflateSimilarBinding())
    }

    /**
     * Splits spacing so that every column gets the same total horizontal gap; spanCount must match
     * the grid layout's span count.
     */
    class RvDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val lp = view.layoutParams
            // Views not laid out by a GridLayoutManager get no offsets at all.
            if (lp is GridLayoutManager.LayoutParams) {
                val spanSize = lp.spanSize
                val spanIndex = lp.spanIndex
                // A full-width item gets only bottom spacing and no side insets.
                if (spanSize == spanCount) {
                    outRect.bottom = spacing
                } else {
                    // The left inset grows with the start column and the right inset shrinks with
                    // the end column. With spanCount 3 and spacing 30, column 0 gets left 0 and
                    // right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0, so each
                    // column gives up 20 in total.
                    val left = (spanIndex * spacing) / spanCount
                    val right = ((spanCount - ((spanIndex + spanSize - 1) + 1)) * spacing) / spanCount
                    outRect.left = left
                    outRect.right = right
                    outRect.bottom = spacing
                }
            }
        }
    }
}

/**
 * Throws NullPointerException naming the first missing id, and expects the inflated root to be a
 * ConstraintLayout.
 */
private fun ViewGroup.inflateSimilarBinding(): QaItemTopicSimilarBinding {
    val rootView = OutlinedHelpers.inflate(this, R.layout.qa_item_topic_similar, this, false)
    val id_firstImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.firstImage) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.firstImage)}")
    val id_secondImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.secondImage) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.secondImage)}")
    val id_firstText = ViewBindings.findChildViewById<TextView>(rootView, R.id.firstText) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.firstText)}")
    val id_nameText = ViewBindings.findChildViewById<TextView>(rootView, R.id.nameText) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nameText)}")
    return QaItemTopicSimilarBinding(rootView as ConstraintLayout, id_firstImage, id_secondImage, id_firstText, id_nameText)
}
