/*
 * Shows recommended live streams through a ListAdapter that diffs rows by id. Each bind loads the
 * same smallImgUrl into the cover, plainly, and into the avatar with a blur transformation, sizing
 * the URL from each view's layout params. It also sets the time or viewer tag from stateCode.
 * Clicks resolve the current model from currentList and hand it to callback.
 */
package com.quavoro.tv.ui.little.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.model.RecommendLiveModel
import com.quavoro.tv.ui.home.tv.adapter.CutBlurTransformation
import com.quavoro.tv.ui.home.tv.adapter.RecommendLiveVH
import com.quavoro.tv.ui.little.fragment.LiveEndObserver

class RecommendLiveAdapter(
    diffCallback: DiffUtil.ItemCallback<RecommendLiveModel>
) : ListAdapter<RecommendLiveModel, RecyclerView.ViewHolder>(diffCallback) {

    class Differ : DiffUtil.ItemCallback<RecommendLiveModel>() {

        override fun areItemsTheSame(
            oldItem: RecommendLiveModel,
            newItem: RecommendLiveModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RecommendLiveModel,
            newItem: RecommendLiveModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Invoked with the clicked model; when null, clicks do nothing.
     */
    var callback: LiveEndObserver? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendLiveVH(parent).also { holder ->
            holder.binding.root.onClick {
                // Reads the position at click time; NO_POSITION yields null from getOrNull, so the
                // click is dropped.
                currentList.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                    callback?.invoke(model)
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendLiveVH
        val data = getItem(position) ?: return
        holder.binding.apply {
            cover.apply {
                // Missing layout params give 0. A non-fixed size such as MATCH_PARENT reaches
                // buildOssUrl as its negative constant.
                val width = cover.layoutParams?.width ?: 0
                val height = cover.layoutParams?.height ?: 0
                SingletonImageLoader.get(cover.context).enqueue(
                    ImageRequest.Builder(cover.context)
                        .data(buildOssUrl(width, height, data.smallImgUrl))
                        .target(cover)
                        .crossfade(false)
                        .build()
                )
            }
            avatar.apply {
                val width = avatar.layoutParams?.width ?: 0
                val height = avatar.layoutParams?.height ?: 0
                // Uses the same smallImgUrl as the cover, with CutBlurTransformation applied.
                SingletonImageLoader.get(avatar.context).enqueue(
                    ImageRequest.Builder(avatar.context)
                        .data(buildOssUrl(width, height, data.smallImgUrl))
                        .target(avatar)
                        .crossfade(false)
                        .transformations(CutBlurTransformation(avatar.context))
                        .build()
                )
            }
            title.text = data.title


            // Any other stateCode changes neither tag, so the recycled view keeps the text and
            // visibility it already had.
            when (data.stateCode) {
                20 -> {
                    // beginTime is treated as seconds and multiplied into milliseconds, e.g.
                    // 1700000000 becomes 1700000000000 before formatting as "MM-dd HH:mm".
                    tagOne.text = (data.beginTime * 1000).formatMillis("MM-dd HH:mm")
                    tagTwo.isVisible = false
                    tagOne.isVisible = true
                }

                10 -> {
                    // For stateCode 10 the viewer count replaces the time tag, e.g. heatNum 35
                    // shows "35人围观".
                    tagTwo.text = "${data.heatNum}人围观"
                    tagTwo.isVisible = true
                    tagOne.isVisible = false
                }

                else -> Unit
            }
        }
    }
}
