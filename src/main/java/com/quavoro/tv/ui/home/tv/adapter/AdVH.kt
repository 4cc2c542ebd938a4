/*
 * Wraps the tv_item_home_ad layout in a RecyclerView view holder; the public constructor inflates
 * the layout for the given parent and exposes the generated binding.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemHomeAdBinding

class AdVH private constructor(val binding: TvItemHomeAdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(AdVH.bind(parent))

    companion object {
        const val viewType = 0

        private fun bind(parent: ViewGroup): TvItemHomeAdBinding {
            // Inflates with attachToRoot false, because RecyclerView adds item views to the parent
            // itself.
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.tv_item_home_ad, parent, false)
            val binding = TvItemHomeAdBinding.bind(root)
            return binding
        }
    }

}
