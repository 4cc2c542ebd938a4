/*
 * Shows avatar models in a RecyclerView, loads each image through Coil, and marks the row at
 * selectedPosition with a border and an edit icon. Tapping a row calls the supplied factory and
 * then moves the selection. Both items and selectedPosition are public, so a caller can replace
 * them and refresh the whole list.
 */
package com.quavoro.resume.ui.editPersonalInfo.avatar

import com.quavoro.ktutils.view.onClick
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.resume.databinding.ResumeItemAvatarBinding
import com.quavoro.resume.model.AvatarModel

class AvatarAdapter(val clickListener: PresetAvatarFactory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0
    var items: List<AvatarModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        // A position outside the list binds nothing instead of throwing.
        val item = items.getOrNull(position) ?: return
        with(vh.binding) {
            if (position == selectedPosition) {
                editIcon.visibility = View.VISIBLE
                avatarImage.borderWidth = dpToPxFloat(2, this)
            } else {
                editIcon.visibility = View.GONE
                avatarImage.borderWidth = 0f
            }
            // If layout params are missing, both sizes become 0, and the sizes are passed with the
            // URL to buildOssUrl.
            val width = avatarImage.layoutParams?.width ?: 0
            val height = avatarImage.layoutParams?.height ?: 0
            val imageLoader = avatarImage.context.imageLoader
            val request = ImageRequest.Builder(avatarImage.context)
                .data(buildOssUrl(width, height, item.url)).target(avatarImage).build()
            imageLoader.enqueue(request)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = VH(parent).apply {
        itemView.onClick {
            clickListener()
            // Both the old row and the new row are marked changed before selectedPosition is
            // updated. The rows are rebound on the next layout pass, when the field already holds
            // the new position, so the old row loses its highlight and the new one gains it.
            notifyItemRangeChanged(selectedPosition, 1)
            notifyItemRangeChanged(bindingAdapterPosition, 1)
            selectedPosition = bindingAdapterPosition
        }

    }

    class VH(val binding: ResumeItemAvatarBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            ResumeItemAvatarBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
        )

    }
}
