/*
 * Holds the inflated message-row binding so each message binder can reach its text view again when
 * a recycled holder is rebound.
 */
package com.quavoro.tv.ui.little.adapter.im

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.tv.databinding.TvItemImTextMsgBinding

class ImVH(val binding: TvItemImTextMsgBinding) : RecyclerView.ViewHolder(binding.rootView)
