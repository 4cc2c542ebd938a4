/*
 * Binds an IMShareMessage, as registered in IMMultiTypeAdapter, by putting the message's text on
 * the row's root view.
 */
package com.quavoro.tv.ui.live.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImShareBinding
import com.quavoro.tv.model.IMShareMessage

internal class ShareItemBinder : ItemViewBinder<IMShareMessage, ShareItemBinder.VH>() {
    class VH(val binding: TvItemImShareBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The parent supplies layout params; attachToParent stays false since RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        VH(TvItemImShareBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: VH, item: IMShareMessage) {
        holder.binding.rootView.text = item.text
    }
}
