/*
 * Renders a user's text message in the shared row: onCreateViewHolder inflates and wraps it, and
 * onBindViewHolder copies in the styled text.
 */
package com.quavoro.tv.ui.little.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImTextMsgBinding
import com.quavoro.tv.model.LittleIMTextMsg

class UserItemBinder : ItemViewBinder<LittleIMTextMsg, ImVH>(){
    override fun onBindViewHolder(holder: ImVH, item: LittleIMTextMsg) {
        holder.binding.rootView.text = item.styledText
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImVH {
        return ImVH(TvItemImTextMsgBinding.inflate(inflater,parent))
    }
}
