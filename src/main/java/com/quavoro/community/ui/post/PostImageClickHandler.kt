/*
 * Opens the full-screen image viewer when a post image is tapped, passing the tapped view keyed by
 * its position and every image URL of the adapter parsed into a Uri.
 */
package com.quavoro.community.ui.post

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

class PostImageClickHandler(
    val holder: HeadAdapter.PostImageHolder,
    val imageAdapter: HeadAdapter.PostImageAdapter,
    val headAdapter: HeadAdapter
) : (View) -> Unit {

    override fun invoke(view: View) {
        val imageView = view as ImageView
        val images = SparseArray<ImageView>()
        // bindingAdapterPosition can be NO_POSITION (-1) while the row is being rebound.
        val position = holder.bindingAdapterPosition
        images.put(position, imageView)
        val urls = imageAdapter.items.map { Uri.parse(it) }
        headAdapter.imageWatcherHelper.show(imageView, images, ArrayList(urls))
    }
}
