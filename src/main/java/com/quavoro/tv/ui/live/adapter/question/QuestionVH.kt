/*
 * Holds the question row binding so the adapter can fill its views.
 */
package com.quavoro.tv.ui.live.adapter.question

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLiveQaQuestionBinding

class QuestionVH(val binding: TvItemLiveQaQuestionBinding) : RecyclerView.ViewHolder(binding.root)
