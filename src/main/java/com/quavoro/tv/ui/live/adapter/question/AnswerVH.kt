/*
 * Keeps one answer row's binding and a single highlight span per holder, which QuestionAdapter
 * reuses on every bind.
 */
package com.quavoro.tv.ui.live.adapter.question

import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLiveQaAnswerBinding

class AnswerVH(val binding: TvItemLiveQaAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
    val highlightSpan = ForegroundColorSpan(0xFFFFB627.toInt())
}
