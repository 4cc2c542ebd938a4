/*
 * Binds an IMTextMessage whose role is 1, as the linker in IMMultiTypeAdapter picks (index 0), by
 * putting its text on the root view.
 */
package com.quavoro.tv.ui.live.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImUserBinding
import com.quavoro.tv.model.IMTextMessage

internal class UserItemBinder : ItemViewBinder<IMTextMessage, UserItemBinder.VH>() {
    class VH(val binding: TvItemImUserBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        VH(TvItemImUserBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: VH, item: IMTextMessage) {
        holder.binding.rootView.text = item.text
    }
}
