/*
 * Inflates one emoji cell, keeps its image view, and stores the holder in the root view's tag so
 * EmojiPanelAdapter can reuse it from a recycled view.
 */
package com.quavoro.tv.ui.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quavoro.tv.R

internal class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) {
    val rootView: View
    val imageView: ImageView
    init {
        rootView = inflater.inflate(
            R.layout.tv_item_emoji_text,
            parent,
            false
        ).apply {
            tag = this@ViewHolder
        }
        imageView = (rootView.findViewById<View>(R.id.tv_item_emoji_image) as ImageView)
    }
}
