/*
 * Provides a single footer row that the hot list appends after its items, and a tap on its action
 * text runs the HotTalkingFragmentAction it was given.
 */
package com.quavoro.message.ui.invite.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHotTalkingFooterBinding
import com.quavoro.message.ui.invite.fragment.HotTalkingFragmentAction

class FooterIndexAdapter(val footerAction: HotTalkingFragmentAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        // The count is always one, whatever the list holds.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder.
        holder as ViewHolder
        // The listener is set again on each bind, so a rebound holder simply replaces it.
        holder.binding.actionText.onClick {
            footerAction.invoke()
        }
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.msg_item_hot_talking_footer, parent, false)) {
        val binding = MsgItemHotTalkingFooterBinding.bind(itemView)
    }
}
