/*
 * A ListAdapter that shows HomeModel items as small cards. Each card loads a cover image sized
 * from its layout params and shows the title and the heat count. It then shows either a tag row
 * with the count, for state code 10, or a start time labelled today, tomorrow or month-day. Items
 * are matched by id and compared by equality when the list is diffed, and a tap calls goLittleLive
 * on the TvService from ServiceManager with the item's id.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.export_tv.TvService
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemLittleDetailBinding
import com.quavoro.tv.model.HomeModel
import com.quavoro.tv.utils.isToday
import com.quavoro.tv.utils.isTomorrow
import com.xiaojinzi.component.impl.service.ServiceManager

class LittleDetailAdapter(
    callback: DiffUtil.ItemCallback<HomeModel>
) : ListAdapter<HomeModel, LittleDetailAdapter.LittleDetailVH>(callback) {

    class Differ : DiffUtil.ItemCallback<HomeModel>() {
        /**
         * Matching on id lets an item whose other fields changed be rebound in place instead of
         * removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean =
            oldItem.id == newItem.id

        /**
         * The lint suppression covers the == check; content comparison depends on HomeModel's
         * equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean =
            oldItem == newItem

    }

    class LittleDetailVH private constructor(val binding: TvItemLittleDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(bind(parent))

        companion object {
            const val viewType = 0

            private fun bind(parent: ViewGroup): TvItemLittleDetailBinding {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tv_item_little_detail, parent, false)
                val binding = TvItemLittleDetailBinding.bind(root)
                return binding
            }
        }

    }

    override fun onBindViewHolder(holder: LittleDetailVH, position: Int) {
        getItem(position)?.let { item ->
            with(holder.binding) {
                coverImage.run {
                    // Both dimensions fall back to 0 when the view has no layout params, and are
                    // passed to buildOssUrl with the image path.
                    val defaultWith = layoutParams?.width ?: 0
                    val height = layoutParams?.height ?: 0
                    val imageLoader = SingletonImageLoader.get(context)
                    val request = ImageRequest.Builder(context).apply {
                        data(
                            buildOssUrl(
                                defaultWith,
                                height,
                                item.img,
                            )
                        )
                    }.target(this).build()
                    // The request loads in the background and writes into coverImage when it
                    // finishes.
                    imageLoader.enqueue(request)
                }
                addressText.text = item.title
                priceText.text = item.heatNum.toString()

                val tagsContainer = tagsLayout
                val timeText = titleText
                // State code 10 shows the tags and the heat count and hides the time. Every other
                // code shows the start time and hides both.
                when (item.stateCode) {
                    10 -> {
                        tagsContainer.isVisible = true
                        timeText.isGone = true
                        priceText.isVisible = true
                    }

                    else -> {
                        // beginTime is in seconds
                        timeText.text = item.beginTime.let {
                            // Multiplying beginTime by 1000 turns seconds into milliseconds for
                            // formatMillis. A start later today gives "今日 HH:mm", a start tomorrow
                            // gives "明日 HH:mm", and any other start gives "MM-dd HH:mm".
                            if (isToday(it)) {
                                "今日 ${(it * 1000).formatMillis("HH:mm")}"
                            } else if (isTomorrow(it)) {
                                "明日 ${(it * 1000).formatMillis("HH:mm")}"
                            } else {
                                (it * 1000).formatMillis("MM-dd HH:mm")
                            }
                        }
                        tagsContainer.isGone = true
                        timeText.isVisible = true
                        priceText.isGone = true
                    }
                }

                // The listener is set again on each bind, so a recycled card opens its current
                // item. If ServiceManager returns no TvService, the safe call skips the
                // navigation.
                root.onClick {
                    ServiceManager.get(TvService::class)?.goLittleLive(root.context, item.id.toLong())
                }
            }
        }
    }

    /**
     * The adapter has a single view type, so viewType is ignored and every holder is a
     * LittleDetailVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LittleDetailVH =
        LittleDetailVH(parent)
}
