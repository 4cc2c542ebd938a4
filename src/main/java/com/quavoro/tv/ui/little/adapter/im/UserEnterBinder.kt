/*
 * Shows a user-enter notice in the shared message row, built through ImVH like the other message
 * binders.
 */
package com.quavoro.tv.ui.little.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImTextMsgBinding
import com.quavoro.tv.model.LittleIMUserEnterMsg

class UserEnterBinder : ItemViewBinder<LittleIMUserEnterMsg, ImVH>(){
    override fun onBindViewHolder(holder: ImVH, item: LittleIMUserEnterMsg) {
        // Each bind replaces the whole text with the notice's styled text, so recycled rows never
        // mix content from two items.
        holder.binding.rootView.text = item.styledText
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImVH {
        return ImVH(TvItemImTextMsgBinding.inflate(inflater,parent))
    }
}
