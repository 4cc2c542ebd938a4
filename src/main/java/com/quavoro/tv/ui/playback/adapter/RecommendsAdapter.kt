/*
 * Binds each RecommendTv to a card. The state code picks the tag visibility and background, the
 * logo is loaded with Coil using a URL sized from the cover view's layout params, and the text
 * fields fill the title and subtitle. Clicks are wired once per holder at creation and look up the
 * item by the holder's current position, passing its id to the handler. The list is fixed at
 * construction.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.crossfade
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityRecommendItemBinding
import com.quavoro.tv.model.RecommendTv
import com.quavoro.tv.model.toTvState
import com.quavoro.tv.ui.playback.PlaybackEventHandler

class RecommendsAdapter(
    private val values: List<RecommendTv>,
    private val clickListener: PlaybackEventHandler?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return this.values.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        val item = this.values[position]
        // The branch below switches on the enum's ordinal, so reordering the state enum changes
        // which look each state gets.
        val stateCode = item.stateCode.toTvState()
        with(viewHolder.binding) {
            // Ordinal 2 (LIVE) shows the live tag; ordinal 1 is NOT_STARTED
            when (stateCode.ordinal) {
                2 -> {
                    tagView.isVisible = true
                    infoLayout.setBackgroundResource(R.drawable.bg_vertical_recommend_collect_live)
                }

                // Ordinal 1 shares the live background but keeps the tag hidden; every other state
                // gets the after-live background.
                1 -> {
                    tagView.isVisible = false
                    infoLayout.setBackgroundResource(R.drawable.bg_vertical_recommend_collect_live)
                }

                else -> {
                    tagView.isVisible = false
                    infoLayout.setBackgroundResource(R.drawable.bg_vertical_recommend_collect_after_live_normal)
                }
            }
            titleText.text = item.stateDesc
            with(coverImage) {
                // Missing layout params fall back to 0 for both sides before the image URL is
                // built.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                // Every bind enqueues a new request targeting this view, with a placeholder shown
                // until the image arrives.
                SingletonImageLoader.get(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(buildOssUrl(width, height, item.logo))
                        .target(this)
                        .crossfade(true)
                        .placeholder(R.drawable.placeholder_square_big)
                        .build()
                )
            }
            subtitleText.text = item.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = TvActivityRecommendItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val viewHolder = ViewHolder(binding)
        viewHolder.itemView.onClick {
            // getOrNull turns an unknown position, such as NO_POSITION (-1) while the row is
            // detached, into a no-op instead of an index error.
            values.getOrNull(viewHolder.absoluteAdapterPosition)?.let { clickListener?.invoke(it.id) }
        }
        return viewHolder
    }

    inner class ViewHolder(val binding: TvActivityRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
