/*
 * Binds an IMTextMessage whose role is not 1, as the linker in IMMultiTypeAdapter picks (index 1),
 * by putting its text on the root view.
 */
package com.quavoro.tv.ui.live.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImAdminBinding
import com.quavoro.tv.model.IMTextMessage

internal class AdminItemBinder : ItemViewBinder<IMTextMessage, AdminItemBinder.VH>() {
    class VH(val binding: TvItemImAdminBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        VH(TvItemImAdminBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: VH, item: IMTextMessage) {
        holder.binding.rootView.text = item.text
    }
}
