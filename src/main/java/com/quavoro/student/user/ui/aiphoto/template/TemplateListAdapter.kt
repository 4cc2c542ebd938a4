/*
 * Binds template photos to RecyclerView rows, where each row holds one image view. Coil's
 * singleton loader fills that view from an OSS URL built from the view's layout-param size and the
 * item's templateUrl. Callers replace the list by assigning items, and the adapter sends no change
 * notification itself, so callers must trigger redraws.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.student.user.databinding.StuUserItemTemplateBinding
import com.quavoro.student.user.model.TemplatePhotoResponse

class TemplateListAdapter : RecyclerView.Adapter<TemplateListAdapter.VH>() {
    var items: List<TemplatePhotoResponse.TemplatePhotoModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull skips binding for a position beyond items, and the row keeps whatever image it
        // had.
        items.getOrNull(position)?.run {
            holder.binding.imageView.run {
                // Layout params hold pixel sizes or negative MATCH_PARENT and WRAP_CONTENT
                // constants, and missing params give 0. These raw values are passed to buildOssUrl
                // as they are.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                val request = ImageRequest.Builder(context)
                    .data(buildOssUrl(width, height, templateUrl))
                    .target(this)
                    .build()
                SingletonImageLoader.get(context).enqueue(request)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    /**
     * The private primary constructor forces creation through the ViewGroup constructor. That
     * constructor inflates the row with attachToParent false, as RecyclerView requires.
     */
    class VH private constructor(val binding: StuUserItemTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            StuUserItemTemplateBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }
}
