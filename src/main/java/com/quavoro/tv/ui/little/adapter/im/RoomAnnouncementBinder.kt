/*
 * Shows a room announcement in the shared message row by inflating it into an ImVH and writing the
 * announcement's styled text on bind.
 */
package com.quavoro.tv.ui.little.adapter.im

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.quavoro.tv.databinding.TvItemImTextMsgBinding
import com.quavoro.tv.model.LittleIMAnnouncementMsg

class RoomAnnouncementBinder : ItemViewBinder<LittleIMAnnouncementMsg, ImVH>(){
    override fun onBindViewHolder(holder: ImVH, item: LittleIMAnnouncementMsg) {
        // The text is set on each bind, so no text from a recycled row is left behind.
        holder.binding.rootView.text = item.styledText
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImVH {
        return ImVH(TvItemImTextMsgBinding.inflate(inflater,parent))
    }
}
