/*
 * Shows an operation message in the single-text row that all message binders share: creation
 * inflates the row into an ImVH, binding writes the styled text.
 */
package com.quavoro.tv.ui.little.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImTextMsgBinding
import com.quavoro.tv.model.LittleIMOperationMsg

class OperationBinder : ItemViewBinder<LittleIMOperationMsg, ImVH>(){
    override fun onBindViewHolder(holder: ImVH, item: LittleIMOperationMsg) {
        // The text is overwritten on every bind because a recycled holder still shows the previous
        // item.
        holder.binding.rootView.text = item.styledText
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImVH {
        return ImVH(TvItemImTextMsgBinding.inflate(inflater,parent))
    }
}
