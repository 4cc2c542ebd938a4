/*
 * Holds the row's inflated TvItemLittleListDetailBinding. The public constructor inflates it from
 * the parent's context without attaching it, leaving RecyclerView to add the view.
 */
package com.quavoro.tv.ui.little.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLittleListDetailBinding

class LittleListVH private constructor(
    val binding: TvItemLittleListDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(group: ViewGroup)
            : this(TvItemLittleListDetailBinding.inflate(LayoutInflater.from(group.context), group, false))
}
