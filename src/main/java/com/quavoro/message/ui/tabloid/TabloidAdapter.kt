/*
 * Shows paged tabloid entries in a RecyclerView. PagingDataAdapter supplies the items, and Differ
 * matches them by actId. Each bind fills the texts, toggles views by actLiveType and starts two
 * Coil loads. The poster load draws through TabloidImageTarget, and the company logo load goes
 * into coverImage. Item clicks go to the handler given at construction, and SimpleItemDecoration
 * spaces the rows.
 */
package com.quavoro.message.ui.tabloid

import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.export_tv.model.TabloidDetailModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgItemTabloidBinding
import com.quavoro.message.formatMessageTime
import java.util.Calendar

class TabloidAdapter(
    private val actionHandler: (TabloidDetailModel) -> Unit,
) : PagingDataAdapter<TabloidDetailModel, TabloidAdapter.VH>(Differ()) {

    /**
     * The only public constructor inflates the item layout against the parent without attaching
     * it, leaving attachment to RecyclerView.
     */
    class VH private constructor(val binding: MsgItemTabloidBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            MsgItemTabloidBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        /**
         * Each of the three image views is clipped to a rounded rectangle with a 6dp radius over
         * its full current size. A null view or outline leaves the outline unset.
         */
        init {
            binding.secondImage.clipToOutline = true
            binding.secondImage.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) return
                    if (outline != null) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            this@VH.dpToPxFloat(6)
                        )
                    }
                }
            }
            binding.coverImage.clipToOutline = true
            binding.coverImage.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) return
                    if (outline != null) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            this@VH.dpToPxFloat(6)
                        )
                    }
                }
            }

            binding.firstImage.clipToOutline = true
            binding.firstImage.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) return
                    if (outline != null) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            this@VH.dpToPxFloat(6)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            // The position is read at click time rather than captured here, because the holder is
            // rebound to other items. Clicks during removal (NO_POSITION) and on null placeholder
            // items are ignored.
            itemView.onClick {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position)?.let(actionHandler)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null item, as Paging gives for placeholders, binds nothing.
        getItem(position)?.let { item ->
            holder.binding.apply {
                // The date text is the formatted begin time, a space, then a label. An actLiveType
                // of 1 picks the first string, and any other value picks the second.
                dateText.text = item.actBeginTime.formatMessageTime(Calendar.getInstance()) + " " + when (item.actLiveType) {
                    1 -> "空中宣讲"
                    else -> "直播招聘"
                }
                // Type 1 hides both group and secondImage, and every other type shows both, so
                // every bound item resets both views.
                group.isGone = item.actLiveType == 1
                secondImage.isVisible = item.actLiveType != 1
                // Hardware bitmaps are off because TabloidImageTarget may read the pixels to blur
                // them in software. The target, not this holder, decides how the poster appears.
                KtUtilCode.application.run {
                    SingletonImageLoader.get(this).enqueue(
                        ImageRequest.Builder(this).data(
                            buildOssUrl(0, 0, item.posterUrl)
                        ).allowHardware(false).target(
                            TabloidImageTarget(item, holder.binding)
                        ).build()
                    )
                }
                countText.text = item.title
                authorText.text = item.subTitle
                titleText.text = item.companyName
                coverImage.apply {
                    // The logo URL gets the cover's layout width and height, or 0 for each when
                    // the view has no layout params.
                    val width = layoutParams?.width ?: 0
                    val height = layoutParams?.height ?: 0
                    SingletonImageLoader.get(context).enqueue(
                        ImageRequest.Builder(context).data(
                            buildOssUrl(width, height, item.companyLogo)
                        ).target(coverImage).build()
                    )
                }
            }
        }
    }

    /**
     * A matching actId means the same entry, and contents compare with the model's equals.
     */
    class Differ : DiffUtil.ItemCallback<TabloidDetailModel>() {
        override fun areItemsTheSame(oldItem: TabloidDetailModel, newItem: TabloidDetailModel): Boolean {
            return oldItem.actId == newItem.actId
        }

        override fun areContentsTheSame(oldItem: TabloidDetailModel, newItem: TabloidDetailModel): Boolean {
            return oldItem == newItem
        }
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Every row except adapter position 0 gets 15dp above it. A view being removed reports
            // NO_POSITION, which is not 0, so it keeps the gap too.
            if (position != 0) {
                outRect.top = 15.dpToPx(parent)
            }
        }
    }
}
