/*
 * Supplies the seven-column emoji grid of the live input panel. The adapter shows one cell per
 * bitmap in the shared SxhEmojiUtil.emojiBitmaps list and reports the tapped position through
 * onEmojiClick. SpaceItemDecoration spreads the width left over after seven 36dp cells evenly
 * around each cell.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemSxhEmojiBinding
import com.quavoro.tv.ui.sxhbase.utils.SxhEmojiUtil

class EmojiPanelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onEmojiClick: LiveInputClickHandler? = null

    override fun getItemCount(): Int = SxhEmojiUtil.emojiBitmaps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val binding = holder.binding
        binding.imageView.setImageBitmap(SxhEmojiUtil.emojiBitmaps[position])
        // The handler receives the position captured when the cell was bound; with no handler set,
        // the tap does nothing.
        binding.root.onClick { onEmojiClick?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    class SpaceItemDecoration(pWidth: Int) : RecyclerView.ItemDecoration() {

        private val columnCount: Int = 7
        /**
         * This is the free width per column. For a 1080px width at density 3, seven 36dp cells
         * take 756px, which leaves 324 / 7 = 46px, split as 23px on each side of every cell.
         */
        private val spacing: Int = (pWidth - dpToPx(
            36,
            KtUtilCode.getApplication()
        ) * 7 ) / 7

        private val halfSpacing: Int = spacing / 2


        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            // If the width is narrower than seven cells, spacing is negative and no offsets are
            // applied. This includes a width of 0 when the window size could not be read.
            if (spacing < 0) {
                return
            }

            val params: ViewGroup.LayoutParams = view.layoutParams

            if (params is GridLayoutManager.LayoutParams) {
                val pos = parent.getChildAdapterPosition(view)

                // Only the first row, positions 0 to 6, gets the extra 12dp top margin; every cell
                // gets a 12dp bottom margin.
                if (pos < columnCount) { // top edge
                    outRect.top = dpToPx(12, parent)
                }

                outRect.bottom = dpToPx(12, parent)
                outRect.left = halfSpacing
                outRect.right = halfSpacing
            }

        }
    }

    class ViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.tv_item_sxh_emoji, group, false)
    ) {
        val binding: TvItemSxhEmojiBinding = TvItemSxhEmojiBinding.bind(itemView)

        init {
            itemView.tag = this
        }
    }
}
