/*
 * Binds paged LittleListModel rows to LittleListVH cards. Each bind sets the title and company
 * name and loads the cover through Coil from an OSS URL sized by the view's layout params. It also
 * styles the comma-separated position list and picks the action and subtitle text from stateCode.
 * A click reads the row back through getItem and opens the live room through TvService. Differ is
 * an ItemCallback that matches rows by id and compares their contents with equals.
 */
package com.quavoro.tv.ui.little.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.text.color
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.view.onClick
import com.quavoro.export_tv.TvService
import com.quavoro.tv.model.LittleListModel
import com.quavoro.tv.utils.isToday
import com.quavoro.tv.utils.isTomorrow
import com.xiaojinzi.component.impl.service.ServiceManager

class LittleListAdapter(
    diffCallback: DiffUtil.ItemCallback<LittleListModel>
) : PagingDataAdapter<LittleListModel, LittleListVH>(diffCallback) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LittleListVH, position: Int) {
        with(holder) {
            // A null item, such as a paging placeholder, skips the whole bind, so a recycled row
            // keeps whatever it showed before.
            getItem(position)?.run {
                binding.run {
                    statusText.setText(title)
                    coverImage.run {
                        // Sizes come from layoutParams, not from the measured size. Missing params
                        // give 0, and MATCH_PARENT or WRAP_CONTENT arrive as their negative
                        // constants.
                        val w = layoutParams?.width ?: 0
                        val h = layoutParams?.height ?: 0
                        val imageView = this
                        context.imageLoader.enqueue(
                            ImageRequest.Builder(context).run {
                                data(buildOssUrl(w, h, smallImgUrl))
                                target(imageView)
                                build()
                            }
                        )
                    }
                    // When internInfo is not blank, this plain text is replaced below by the
                    // two-colored span.
                    tagText.setText(internInfo)
                    titleText.setText(companyName)
                    val internList = internInfo
                    liveGroup.visibility = if (internList.isNotBlank()) {
                        // Counts the comma-separated entries; for example, "A,B,C" gives 3 and the
                        // text 等3个职位. The span then shows a grey 热招: label followed by the list in
                        // blue.
                        val size = internList.split(",").size
                        priceText.text = "等${size}个职位"
                        val s = SpannableStringBuilder()
                        s.color(Color.rgb(0x66, 0x66, 0x66)) {
                            s.append("热招:")
                        }
                        s.color(Color.rgb(0x35, 0x77, 0xFF)) {
                            s.append(internList)
                        }
                        tagText.text = s.toSpanned()
                        View.VISIBLE
                    } else View.GONE

                    // 状态: 10-直播中 20-即将开始 30-已结束
                    val isEnd = stateCode == 30
                    // Ended rows (stateCode 30) disable all three views, and every other code
                    // enables them again, so a recycled holder never carries over a stale disabled
                    // state.
                    infoLayout.isEnabled = !isEnd
                    actionText.isEnabled = !isEnd
                    statusText.isEnabled = !isEnd
                    liveTag.isVisible = stateCode == 10
                    // Reset on each bind because the branch for unknown codes hides it, and a
                    // recycled holder would otherwise stay hidden.
                    infoLayout.isVisible = true
                    when (stateCode) {
                        10 -> {
                            actionText.text = "直播中"
                            subtitleText.text = "$heatNum" + "人围观"
                            subtitleText.isVisible = true
                        }
                        20 -> {
                            subtitleText.isVisible = false
                            // isToday and isTomorrow get the raw value, while formatMillis gets it
                            // times 1000, so beginTime is handled as seconds; for example, 90
                            // becomes 90000 ms.
                            val time = beginTime
                            actionText.text = when {
                                isToday(time) -> "今日 ${(time * 1000).formatMillis("HH:mm")}"
                                isTomorrow(time) -> "明日 ${(time * 1000).formatMillis("HH:mm")}"
                                else -> (time * 1000).formatMillis("MM-dd HH:mm")
                            }
                        }
                        30 -> {
                            subtitleText.isVisible = false
                            actionText.text = "已结束"
                        }
                        else -> {
                            subtitleText.isVisible = false
                            infoLayout.isVisible = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LittleListVH {
        return LittleListVH(parent).apply {
            binding.root.onClick { view ->
                // Uses the binding position, which stays relative to this adapter even
                // inside a concatenating adapter.
                val position = bindingAdapterPosition
                // If the position is NO_POSITION, the item is null, or no TvService is registered,
                // the click does nothing.
                val item = if (position != RecyclerView.NO_POSITION) getItem(position) else null
                if (item != null) {
                    ServiceManager.get(TvService::class)?.goLittleLive(view.context, item.id)
                }
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<LittleListModel>() {
        /**
         * Rows with the same id count as one item moving or changing. That item is rebound only
         * when equals reports a difference.
         */
        override fun areItemsTheSame(oldItem: LittleListModel, newItem: LittleListModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LittleListModel, newItem: LittleListModel): Boolean {
            return oldItem == newItem
        }
    }
}
