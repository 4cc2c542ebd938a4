/*
 * Backs a grid of up to five photos plus an "add" tile. While items holds fewer than maxCount
 * entries, position 0 is the add tile and every photo sits one position later; once the list is
 * full, the tile disappears. Photos load with Coil, either from a local uri or from a url passed
 * through buildOssUrl with the image's layout size. Tapping a photo's frame removes that photo,
 * refreshes the list and calls removeCallback, while tapping the add tile passes the tapped view
 * to pickCallback. ItemTouchHelperCallBack reorders items in place and relies on resetItemScale
 * and onOrderChanged.
 */
package com.quavoro.resume.ui.showcase.adapter

import com.quavoro.ktutils.view.onClick
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.resume.R
import com.quavoro.resume.ui.showcase.PicData
import com.quavoro.resume.ui.showcase.ShowcaseActionHandler
import com.quavoro.resume.ui.showcase.ShowcaseSupplier

class PicRvAdapter(val onOrderChanged: ShowcaseSupplier) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    var pickCallback: ShowcaseActionHandler? = null
    var removeCallback: ShowcaseSupplier? = null
    val items = arrayListOf<PicData>()
    val maxCount = 5

    override fun getItemCount(): Int {
        // Example: 3 items give 4 rows (the add tile plus 3 photos), and 5 items give 5 rows with
        // no tile.
        return if (items.size < maxCount) items.size + 1 else maxCount
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 is the add tile and type 1 is a photo; onCreateViewHolder picks its layout by
        // these values.
        return if (items.size < maxCount && position == 0) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemVH) {
            // 计算真实数据索引：若有添加按钮，数据索引 = 位置索引 - 1
            val dataIndex =
                if (items.size < maxCount) position - 1 else position
            // An index outside items returns without loading an image into the holder.
            val data = items.getOrNull(dataIndex) ?: return
            val uri = data.uri
            if (uri == null) {
                val image = holder.image
                // When layout params are missing, 0 is passed for both width and height.
                val width = image.layoutParams?.width ?: 0
                val height = image.layoutParams?.height ?: 0
                image.load(buildOssUrl(width, height, data.url))
            } else {
                holder.image.load(uri)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = if (viewType == 1) {
            ItemVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.resume_item_photo_show_case, parent, false)
            ).apply {
                frame.onClick {
                    // The position is read at click time, so it reflects moves and removals made
                    // since binding. NO_POSITION (-1) fails the indices check below.
                    val currentPosition = bindingAdapterPosition
                    // 计算数据索引：如果存在“添加”按钮，则数据索引 = 位置索引 - 1
                    val dataIndex =
                        if (items.size < maxCount) currentPosition - 1 else currentPosition
                    if (dataIndex !in items.indices) return@onClick
                    items.removeAt(dataIndex)
                    // A whole-list refresh covers removal from a full list, which brings back the
                    // add tile and shifts every position by one.
                    notifyDataSetChanged()
                    removeCallback?.invoke()
                }
            }
        } else {
            AddVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.resume_item_add_photo, parent, false)
            ).apply {
                itemView.onClick { pickCallback?.invoke(it) }
            }
        }
        return vh
    }

    inner class ItemVH(view: View) : RecyclerView.ViewHolder(view) {
        val frame: FrameLayout = view.findViewById(R.id.item_frame)
        val image: ImageView = view.findViewById(R.id.image)
    }

    inner class AddVH(view: View) : RecyclerView.ViewHolder(view)

    companion object

    /**
     * Undoes the 1.05 drag scale applied in ItemTouchHelperCallBack.onSelectedChanged.
     */
    fun resetItemScale(holder: RecyclerView.ViewHolder) {
        holder.itemView.scaleX = 1f
        holder.itemView.scaleY = 1f
    }
}
