/*
 * Binds an IMGiftMessage, as registered in IMMultiTypeAdapter, by putting the message's text on
 * the row's root view.
 */
package com.quavoro.tv.ui.live.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImGiftBinding
import com.quavoro.tv.model.IMGiftMessage

internal class GiftItemBinder : ItemViewBinder<IMGiftMessage, GiftItemBinder.VH>() {
    class VH(val binding: TvItemImGiftBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The parent supplies layout params; attachToParent stays false since RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        VH(TvItemImGiftBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: VH, item: IMGiftMessage) {
        holder.binding.rootView.text = item.text
    }
}
