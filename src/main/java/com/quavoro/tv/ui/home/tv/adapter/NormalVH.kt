/*
 * Inflates tv_item_home_normal without attaching it and binds it; its layout id is
 * TvChildAdapter's fallback view type, used for null items and any infoType other than 3, 5 or 6.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemHomeNormalBinding

class NormalVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.tv_item_home_normal, group, false)) {

    companion object {
        val defaultType = R.layout.tv_item_home_normal
    }

    val binding = TvItemHomeNormalBinding.bind(itemView)

}
