/*
 * Provides a single header row for the invite list with two tap targets. The whole row routes to
 * the invite list page, and the icon opens the boost tab through QuestionService.
 */
package com.quavoro.message.ui.invite.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemInviteHeaderBinding
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class HeaderIndexAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        // The count is always one, so position is ignored in the bind.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.binding.apply {
            // The route uses the row's own context, so the adapter needs no reference to a
            // fragment or activity.
            root.onClick {
                Router.with(root.context)
                    .host("qa")
                    .path("invitelist")
                    .forward()
            }
            // The icon's own listener handles taps on it instead of the root's, and if no service
            // is registered the tap does nothing.
            icon.onClick {
                val service = ServiceManager.get(QuestionService::class)
                service?.goBoostTab(root.context)
            }
        }
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.msg_item_invite_header, parent, false)) {
        val binding = MsgItemInviteHeaderBinding.bind(itemView)
    }
}
