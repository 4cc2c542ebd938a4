/*
 * Gives a list-style view one cell per bitmap in EmojiUtil.emojiBitmaps. The count, the item and
 * the view all index that same list, so a position maps straight to a bitmap and its id is the
 * position.
 */
package com.quavoro.tv.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.quavoro.tv.utils.EmojiUtil

class EmojiPanelAdapter(private val context: Context) : BaseAdapter() {

    override fun getCount(): Int {
        return EmojiUtil.emojiBitmaps.size
    }

    override fun getItem(position: Int): Any {
        return EmojiUtil.emojiBitmaps[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries its ViewHolder in its tag, set when the holder inflated it, so
        // only new cells are inflated.
        val holder : ViewHolder = if (convertView == null) {
            ViewHolder(LayoutInflater.from(context), parent)
        } else {
            convertView.tag as ViewHolder
        }
        holder.imageView.setImageBitmap(EmojiUtil.emojiBitmaps[position])
        return holder.rootView
    }

}
