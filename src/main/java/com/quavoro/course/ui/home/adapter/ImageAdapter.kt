/*
 * Shows HomeResponse.ImageAtom images, each in a plain FIT_XY ImageView that Coil loads. At
 * creation every view gets the adapter's fixed item width and height as layout params. When one of
 * these is WRAP_CONTENT, binding replaces it with a size derived from the image's aspect ratio.
 * ImageItemDecoration adds spacing between items, and each holder's click handler is attached once
 * when the holder is created.
 */
package com.quavoro.course.ui.home.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.view.onClick

/**
 * If both itemWidth and itemHeight are -2 (WRAP_CONTENT), only the width is derived, because the
 * width check runs first.
 */
internal class ImageAdapter(
        val items : List<Any>,
        private val itemWidth : Int,
        private val itemHeight : Int,
        val listener : ImageModuleVH.OnImageModuleClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder : RecyclerView.ViewHolder, position : Int) {
        viewHolder as VH
        val data = items[position] as HomeResponse.ImageAtom

        val imageUrl = data.imgUrl

        val image = viewHolder.imageView
        // Sizes are read before the resize below. On a fresh view a wrapped side is still -2; on a
        // recycled view it holds the size computed during that view's previous bind.
        val viewWidth = image.layoutParams?.width ?: 0
        val viewHeight = image.layoutParams?.height ?: 0
        val loader = SingletonImageLoader.get(image.context)
        val request = ImageRequest.Builder(image.context)
                .data(buildOssUrl(viewWidth, viewHeight, imageUrl))
                .target(image)
                .build()
        loader.enqueue(request)
        // Derived width = image width / image height × the fixed height. For example, a 400×300
        // image at height 200 gets width 266.
        if (itemWidth == -2) {
            image.run {
                (layoutParams as ViewGroup.LayoutParams).run {
                    width = (data.width.toFloat() / data.height * height).toInt()
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed size.
                    layoutParams = this
                }
            }
        } else if (itemHeight == -2) {
            image.run {
                (layoutParams as ViewGroup.LayoutParams).run {
                    height = (data.height.toFloat() / data.width * width).toInt()
                    layoutParams = this
                }
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = VH(
            imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
                scaleType = ImageView.ScaleType.FIT_XY
            }
    ).apply {
        // The click handler is attached once per holder here, not on each bind.
        itemView.onClick(ModuleItemClick(this@ImageAdapter, this, 0))
    }

    class VH(val imageView : ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Adds spacing after every item except the last of count. The spacing goes on the right when
     * vertical is true and at the bottom otherwise. For example, with count 3, positions 0 and 1
     * get spacing and position 2 gets none.
     */
    class ImageItemDecoration(private val count : Int, private val spacing : Int, private val vertical : Boolean) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect : Rect, view : View, parent : RecyclerView, state : RecyclerView.State) {
            if (count == 0) return
            val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
            // A view with no adapter position (NO_POSITION, -1), such as one being removed, gets
            // no offset.
            if (position < 0) return
            if (position < count - 1) {
                if (vertical) outRect.right = spacing else outRect.bottom = spacing
            }
        }
    }
}
