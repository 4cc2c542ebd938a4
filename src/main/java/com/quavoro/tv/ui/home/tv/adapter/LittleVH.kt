/*
 * Inflates tv_item_little without attaching it to the parent and binds it; the layout id doubles
 * as the view type TvChildAdapter uses for infoType 6 items.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemLittleBinding

class LittleVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.tv_item_little, group, false)) {

    companion object {
        val defaultType = R.layout.tv_item_little
    }

    val binding = TvItemLittleBinding.bind(itemView)

}
