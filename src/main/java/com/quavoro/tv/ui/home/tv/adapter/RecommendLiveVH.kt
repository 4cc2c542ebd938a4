/*
 * Inflates tv_item_recommend_live without attaching it to the parent and exposes its view binding;
 * it declares no view type constant of its own.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemRecommendLiveBinding

class RecommendLiveVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.tv_item_recommend_live, group, false)) {

    val binding = TvItemRecommendLiveBinding.bind(itemView)

}
