/*
 * Shows a fixed two-row list: a title row with a fixed label, then one row holding a nested
 * RecyclerView that lists every recommendation through RecommendsAdapter. The items and click
 * handler set here reach that nested adapter when the second row is first bound.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.model.RecommendTv
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.vh.TitleVH

class RecommendHostAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the second row is bound, or reading it throws.
     */
    lateinit var items: List<RecommendTv>
    var clickListener: PlaybackEventHandler? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is MyViewHolder) {
            with(holder.recyclerView) {
                // Only the first bind creates the nested adapter; later binds keep it, along with
                // the list and listener it was given then.
                if (adapter == null) {
                    adapter = RecommendsAdapter(items, clickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            mTitleViewType -> {
                TitleVH(parent).apply {
                    titleText.text = "相关推荐"
                }
            }

            mRecommendViewType -> {
                MyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tv_activity_recommend_host_item, parent, false
                    )
                )
            }

            else -> {
                object : RecyclerView.ViewHolder(parent) {}
            }
        }
    }

    override fun getItemCount(): Int {
        // Always a title row plus the single host row, whatever the size of items.
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            mTitleViewType
        } else {
            mRecommendViewType
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
        override fun toString(): String {
            return super.toString() + " '"
        }
    }

    companion object {
        private const val mTitleViewType = 0
        private const val mRecommendViewType = 1
    }
}
