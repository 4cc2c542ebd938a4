/*
 * Wraps the tv_item_home_large layout in a RecyclerView view holder; the public constructor
 * inflates the layout for the given parent and exposes the generated binding.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemHomeLargeBinding

class LargeVH private constructor(val binding: TvItemHomeLargeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(LargeVH.bind(parent))

    companion object {
        const val viewType = 0

        private fun bind(parent: ViewGroup): TvItemHomeLargeBinding {
            // Inflates with attachToRoot false, because RecyclerView attaches item views to the
            // parent itself.
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.tv_item_home_large, parent, false)
            val binding = TvItemHomeLargeBinding.bind(root)
            return binding
        }
    }

}
