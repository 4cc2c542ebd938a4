/*
 * Single-item adapter for one image module. It always reports one item, and ImageModuleVH builds
 * the whole view in its constructor from the image module. Because of that, binding does nothing,
 * and the content is fixed when the holder is created.
 */
package com.quavoro.course.ui.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.course.model.HomeResponse

class ImageModuleAdapter(
    private val image: HomeResponse.Module.Image,
    private val clickListener: ImageModuleVH.OnImageModuleClickListener?
) : RecyclerView.Adapter<ImageModuleVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageModuleVH {
        return ImageModuleVH(parent, image, clickListener)
    }

    override fun onBindViewHolder(holder: ImageModuleVH, position: Int) = Unit

    override fun getItemCount(): Int {
        return 1
    }
}
