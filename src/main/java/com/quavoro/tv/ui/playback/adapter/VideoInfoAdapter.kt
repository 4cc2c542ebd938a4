/*
 * Shows one VideoInfo in a single-row list: the cover image loads through Coil from a URL sized to
 * the view, and three text views show the content, the heat tag and the time. Set videoInfo before
 * binding, then call notifyDataSetChanged or a similar method to show changes. actionListener is
 * lateinit, so it must be assigned before the cover can be clicked. The click handler reads
 * videoInfo when the click happens, not when the row is created.
 */
package com.quavoro.tv.ui.playback.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvActivityItemVideoInfoBinding
import com.quavoro.tv.model.VideoInfo
import com.quavoro.tv.ui.playback.PlaybackEventHandler

class VideoInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var videoInfo: VideoInfo? = null

    lateinit var actionListener: PlaybackEventHandler

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds VideoInfoViewHolder, so this cast holds; any other holder
        // type would throw ClassCastException.
        holder as VideoInfoViewHolder
        // A null videoInfo skips every assignment, so the views keep whatever they showed before.
        videoInfo?.run {
            holder.binding.coverImage.apply {
                // If layoutParams is missing, buildOssUrl gets 0 for that size; otherwise it gets
                // the width and height values from the layout as they are.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                val content = buildOssUrl(width, height, this@run.logo)
                SingletonImageLoader.get(context)
                    .enqueue(
                        ImageRequest.Builder(context)
                            .data(content)
                            .target(this)
                            .build()
                    )
            }

            holder.binding.authorText.text = this@run.content

            heatTag.apply{
                holder.binding.durationText.apply {
                    // The text is set before the color is parsed, so the tag text shows even when
                    // textColor is invalid.
                    text = desc
                    try{
                        // Color.parseColor throws IllegalArgumentException on an unknown color
                        // string, so neither the text color nor the stroke color changes.
                        val color = Color.parseColor(textColor)
                        setTextColor(color)
                        helper.setStrokeColor(color)
                    }catch (e: Exception){
                        // an unparsable color leaves the default styling
                    }

                }
            }

            holder.binding.titleText.text = this@run.time
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VideoInfoViewHolder(parent).apply {
            // This listener is attached once per holder; it reads videoInfo at click time, and a
            // click while videoInfo is null does nothing.
            binding.coverImage.onClick {
                val model = videoInfo
                if (model != null) {
                    actionListener?.invoke(model.uuid)
                }
            }
        }
    }

    class VideoInfoViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(
            com.quavoro.tv.R.layout.tv_activity_item_video_info, group, false
        )
    ) {

        val binding = itemView.bindItem()

        private fun View.bindItem(): TvActivityItemVideoInfoBinding {
            return TvActivityItemVideoInfoBinding.bind(this)
        }

    }

}
