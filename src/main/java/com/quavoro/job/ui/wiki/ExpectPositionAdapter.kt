/*
 * Shows PositionWikiJobResponse items in a banner, each row with two texts and an icon loaded
 * through Coil. Each holder gets a click handler of kind 2, which resolves the clicked item and
 * passes it to onItemClick. Differ matches rows by id and rebinds them only when equals reports
 * changed contents.
 */
package com.quavoro.job.ui.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.databinding.JobItemExpectPositionBinding
import com.quavoro.job.model.PositionWikiJobResponse
import com.quavoro.job.R
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout

internal class ExpectPositionAdapter(val onItemClick: WikiActionHandler) :
    BaseBannerAdapter<PositionWikiJobResponse, RecyclerView.ViewHolder>(Differ()) {
    class VH private constructor(val binding: JobItemExpectPositionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The binding is built from findViewById lookups, so the layout's root must be a
         * ShapeConstraintLayout that contains arrow, position_name and extra_text.
         */
        constructor(group: ViewGroup) : this(
            LayoutInflater.from(group.context).inflate(R.layout.job_item_expect_position, group, false).let {
                JobItemExpectPositionBinding(
                    it as ShapeConstraintLayout, it.findViewById(R.id.arrow), it.findViewById(R.id.position_name),
                    it.findViewById(R.id.extra_text)
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VH(parent).apply {
            // The handler is attached once per holder and reads the position only at click time,
            // so recycled holders keep the same listener.
            itemView.onClick(ItemClickHandler(this@ExpectPositionAdapter, this, 2))
        }

    override fun bindData(holder: RecyclerView.ViewHolder, data: PositionWikiJobResponse) {
        holder as VH
        val binding = holder.binding
        binding.extraText.text = data.name
        binding.positionName.text = data.description
        val view = binding.arrow
        // The icon size comes from the arrow's declared layout params, or 0 when there are none.
        // MATCH_PARENT and WRAP_CONTENT pass through as their negative values.
        val width = view.layoutParams?.width ?: 0
        val height = view.layoutParams?.height ?: 0
        SingletonImageLoader.get(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data(buildOssUrl(width, height, data.icon))
                .target(view).build()
        )
    }

    class Differ : BaseBannerAdapter.DiffCallback<PositionWikiJobResponse> {
        override fun areItemsTheSame(
            oldItem: PositionWikiJobResponse,
            newItem: PositionWikiJobResponse,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PositionWikiJobResponse,
            newItem: PositionWikiJobResponse,
        ) = oldItem == newItem
    }
}
