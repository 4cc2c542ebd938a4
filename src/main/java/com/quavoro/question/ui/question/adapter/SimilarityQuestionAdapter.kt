/*
 * Shows similar questions as a paged list, with each row holding an HTML-parsed title and a line
 * of follower and answer counts. A tap on a row looks up the question at the row's current
 * position and hands it to onItemClick. SmartDecoration leaves a 1 px gap above every row except
 * adapter position 0 and paints a light gray line into that gap. Differ matches rows by
 * questionId, so paged reloads of the same question update it in place.
 */
package com.quavoro.question.ui.question.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.PlatformApiWrappers
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemSimilarityQuestionBinding
import com.quavoro.question.model.SimilarityQuestionModel

class SimilarityQuestionAdapter :
    PagingDataAdapter<SimilarityQuestionModel, SimilarityQuestionAdapter.VH>(
        Differ()
    ) {
    /**
     * When this is null, row taps do nothing.
     */
    var onItemClick: ((SimilarityQuestionModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            binding.root.onClick {
                // Both NO_POSITION and a not-yet-loaded placeholder (getItem returns null) stop
                // the chain, so the callback only ever receives a loaded question.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { onItemClick?.invoke(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Placeholders come back as null here and no text is written for them.
        getItem(position)?.also { item ->
            with(holder.binding) {
                // On API 24 and newer the title goes through PlatformApiWrappers.fromHtmlLegacy. Older
                // devices use the deprecated Html.fromHtml instead.
                contentText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PlatformApiWrappers.fromHtmlLegacy(item.questionTitle)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(item.questionTitle)
                }
                // With focusNum 12 and answerNum 3 this reads "12 关注 · 3 回答".
                titleText.text = "${item.focusNum} 关注 · ${item.answerNum} 回答"
            }
        }
    }

    /**
     * 相似问题间距分割器
     */
    class SmartDecoration : RecyclerView.ItemDecoration() {

        /**
         * 画笔
         */
        val dividerPaint = Paint().apply {
            isAntiAlias = true
            // 0xFFEEEEEE is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the
            // low 32 bits, giving the opaque ARGB int that Paint expects.
            color = 0xFFEEEEEE.toInt()
        }

        /**
         * 分割线高度 px
         */
        val dividerHeight = 1

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, which is
            // not 0, so such a view still gets the top offset.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = dividerHeight
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // This loops over child indexes, not adapter positions, so the topmost attached child
            // never gets a line drawn above it, whatever its position.
            for (i in 1..<parent.childCount) {
                val itemView = parent.getChildAt(i)
                // The line fills the gap that getItemOffsets left above the item: for an item
                // whose top is 200 and with dividerHeight 1, it spans y 199 to 200, running from
                // the item's left padding to its width minus both paddings.
                c.drawRect(
                    itemView.paddingLeft.toFloat(),
                    (itemView.top - dividerHeight).toFloat(),
                    (itemView.width - parent.paddingRight - itemView.paddingLeft).toFloat(),
                    itemView.top.toFloat(),
                    dividerPaint
                )
            }
        }
    }


    /**
     * ViewHolder
     */
    class VH private constructor(
        val binding: QaItemSimilarityQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemSimilarityQuestionBinding.inflate(LayoutInflater.from(group.context), group)
        )
    }

    class Differ : DiffUtil.ItemCallback<SimilarityQuestionModel>() {
        override fun areItemsTheSame(
            oldItem: SimilarityQuestionModel,
            newItem: SimilarityQuestionModel
        ): Boolean {
            // Identity depends on questionId alone, and areContentsTheSame then decides whether
            // the row is rebound.
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(
            oldItem: SimilarityQuestionModel,
            newItem: SimilarityQuestionModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
