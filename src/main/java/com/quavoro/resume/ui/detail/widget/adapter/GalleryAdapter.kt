/*
 * Lists Production entries as a title, an optional description and the first attachment's image,
 * which is loaded through Coil's shared image loader. A tap is sent to listener.onGalleryClick
 * with the entry at the holder's current position. Both items and listener are lateinit and must
 * be assigned before the adapter is attached or a row is tapped.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemDetailGalleryBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.detail.fragment.ExperienceEditHandler

class GalleryAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VH(val binding: ResumeItemDetailGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var items: List<ResumeDetailResponse2.Info.Production>
    lateinit var listener: ExperienceEditHandler

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = VH(ResumeItemDetailGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The position is looked up at tap time, so it follows inserts and moves. While the holder
        // has no valid position, the tap is dropped.
        holder.itemView.onClick { v ->
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onGalleryClick(v, items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        // items is indexed directly, so the list must not shrink without notifying the adapter.
        val item = items[position]
        holder.binding.apply {
            titleText.text = item.name
            countText.text = item.desc
            // The description is hidden when it is null, empty or whitespace-only.
            countText.isVisible = item.desc.isNullOrBlank().not()

            // Only the first attachment is shown. A null or empty attachment list gives a null
            // url, which is passed to buildOssUrl as is.
            val url = item.attachment?.getOrNull(0)?.url
            // The view's layout-param size goes to buildOssUrl, or 0 when the view has no params
            // yet. Values such as MATCH_PARENT (-1) are passed unchanged.
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
            builder.data(buildOssUrl(width, height, url))
            builder.target(imageView)
            // One drawable serves both as the loading placeholder and as the error image. If it
            // cannot be resolved, the request has neither.
            val drawable = root.getDrawable(R.drawable.ic_placeholder)
            if (drawable != null) {
                builder.error(drawable)
                builder.placeholder(drawable)
            }
            // enqueue returns at once and the image is loaded asynchronously into imageView
            // through the target set above.
            loader.enqueue(builder.build())
        }
    }
}
