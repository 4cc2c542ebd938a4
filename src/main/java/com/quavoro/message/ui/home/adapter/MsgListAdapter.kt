/*
 * Shows the message tab's rows, each a MessageWrapped. getItemViewType maps the message's SType to
 * the layout id of one holder class, and onCreateViewHolder inflates that holder and attaches
 * click handlers once. Those handlers look up the row's position at click time and pass the
 * unwrapped message to the callbacks. Binding goes through IMessageHolder, and each holder formats
 * the message time against the current calendar when it binds. Differ keys rows by message uuid,
 * and unreadText caps the shown count at "99+".
 */
package com.quavoro.message.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHomeMessageBinding
import com.quavoro.message.databinding.MsgItemHomeNoticeBinding
import com.quavoro.message.databinding.MsgItemHomeRiskAdBinding
import com.quavoro.message.databinding.MsgItemHomeTabloidBinding
import com.quavoro.message.databinding.MsgItemHomeTodayChanceBinding
import com.quavoro.message.databinding.MsgItemHomeTreeHoleBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.HomeMessageListModel.SType
import com.quavoro.message.model.MessageWrapped
import java.util.Calendar

/**
 * The conversations and notices of the message tab, one row kind per [SType]; a tap and a long
 * press go to [clickCallback] and [longClickCallback] with the row's position and message.
 */
class MsgListAdapter(differ: Differ) : ListAdapter<MessageWrapped, RecyclerView.ViewHolder>(differ) {

    /**
     * Both callbacks receive the adapter position and the unwrapped message. The long-press result
     * counts as handled only when it is exactly true.
     */
    var clickCallback: ((Int, HomeMessageListModel) -> Any)? = null
    var longClickCallback: ((Int, HomeMessageListModel) -> Any)? = null

    /**
     * The when covers every SType without an else, so a new SType needs a case here. Three
     * delivery types share the chat row, and notice and live share the notice row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).message.stype) {
        SType.normal_deliver, SType.invite_deliver, SType.system_invite_deliver -> MessageVH.viewType
        SType.risk -> RiskAdVH.viewType
        SType.notice, SType.live -> NoticeVH.viewType
        SType.today_opportunity -> TodayChanceVH.viewType
        SType.treehole -> TreeHoleVH.viewType
        SType.qa -> InviteAnswerVH.viewType
        SType.tabloid -> TabloidVH.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch creates MessageVH, the chat row used for the three delivery types.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            RiskAdVH.viewType -> RiskAdVH(MsgItemHomeRiskAdBinding.inflate(inflater, parent, false))
            NoticeVH.viewType -> NoticeVH(MsgItemHomeNoticeBinding.inflate(inflater, parent, false))
            TodayChanceVH.viewType -> TodayChanceVH(MsgItemHomeTodayChanceBinding.inflate(inflater, parent, false))
            TreeHoleVH.viewType -> TreeHoleVH(MsgItemHomeTreeHoleBinding.inflate(inflater, parent, false))
            // This holder takes the parent and inflates its own view.
            InviteAnswerVH.viewType -> InviteAnswerVH(parent)
            TabloidVH.viewType -> TabloidVH(MsgItemHomeTabloidBinding.inflate(inflater, parent, false))
            else -> MessageVH(MsgItemHomeMessageBinding.inflate(inflater, parent, false))
        }
        // Read at click time: the holder is reused for other rows.
        holder.itemView.setOnClickListener {
            // The position is NO_POSITION while a row is being removed or is waiting for layout. A
            // tap in that state is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickCallback?.invoke(position, getItem(position).message)
        }
        holder.itemView.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            // The press is consumed only when there is a position and the callback returns true. A
            // missing callback or any other result leaves it unconsumed.
            position != RecyclerView.NO_POSITION && longClickCallback?.invoke(position, getItem(position).message) == true
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? IMessageHolder)?.bind(getItem(position))
    }

    class Differ : DiffUtil.ItemCallback<MessageWrapped>() {
        /**
         * The same uuid marks the same conversation, so an update to it changes the row in place.
         * Contents are compared with MessageWrapped's equals.
         */
        override fun areItemsTheSame(oldItem: MessageWrapped, newItem: MessageWrapped): Boolean =
            oldItem.message.uuid == newItem.message.uuid

        override fun areContentsTheSame(oldItem: MessageWrapped, newItem: MessageWrapped): Boolean = oldItem == newItem
    }
}

/** Unread count as the rows show it: hidden at 0, "99+" above 99. */
internal fun unreadText(count: Int): String = if (count > 99) "99+" else count.toString()

/** A chat with an HR about one application: company, last message, status and unread count. */
class MessageVH(val binding: MsgItemHomeMessageBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    // The title falls back to the HR's nickname when the company name is empty. A saved draft
    // replaces the last message, prefixed with the draft label.
    override fun bind(message: MessageWrapped) = binding.run {
        val item = message.message
        avatar.load(item.logo)
        titleText.text = item.companyName.ifEmpty { item.hrNickName }
        contentText.text = message.draft?.let { "[草稿] ${it.content}" } ?: item.content
        // The time label is computed against the clock at bind time, and it changes only when the
        // row binds again.
        timeText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
        badgeText.text = item.deliverStatusDesc
        badgeText.isVisible = item.deliverStatusDesc.isNotEmpty()
        // For example, 120 shows as "99+" and 5 as "5". A count of 0 or below hides the badge.
        countText.text = unreadText(item.unreadNum)
        countText.isVisible = item.unreadNum > 0
    }

    companion object {
        /**
         * Each holder's layout id serves as its view type, so the ids must differ between holders,
         * as distinct layout resources do.
         */
        const val viewType = R.layout.msg_item_home_message
    }
}

/** A system notice or live reminder. */
class NoticeVH(val binding: MsgItemHomeNoticeBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    override fun bind(message: MessageWrapped) = binding.run {
        val item = message.message
        // Notice rows show no unread count, only the icon, title, content and time.
        iconImage.load(item.logo)
        titleText.text = item.title
        contentText.text = item.content
        timeText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
    }

    companion object {
        const val viewType = R.layout.msg_item_home_notice
    }
}

/** The tree hole's letters. */
class TreeHoleVH(val binding: MsgItemHomeTreeHoleBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    override fun bind(message: MessageWrapped) = binding.run {
        val item = message.message
        // The tree-hole row shows the same capped unread badge as the chat row.
        avatarImage.load(item.logo)
        titleText.text = item.title
        contentText.text = item.content
        timeText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
        countText.text = unreadText(item.unreadNum)
        countText.isVisible = item.unreadNum > 0
    }

    companion object {
        const val viewType = R.layout.msg_item_home_tree_hole
    }
}

/** A risk warning about an application, with its link. */
class RiskAdVH(val binding: MsgItemHomeRiskAdBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    /**
     * Holds the message bound most recently. It is overwritten on every bind because the holder is
     * reused for other rows.
     */
    var wrapped: MessageWrapped? = null

    override fun bind(message: MessageWrapped) = binding.run {
        wrapped = message
        val item = message.message
        adImage.load(item.logo)
        titleText.text = item.title
        subtitleText.text = item.content
        infoText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
        // The action text appears only when the message has a link. The warning icon appears only
        // while the unread count is above 0.
        actionText.isVisible = item.link.isNotEmpty()
        warningIcon.isVisible = item.unreadNum > 0
    }

    companion object {
        const val viewType = R.layout.msg_item_home_risk_ad
    }
}

/** Today's opportunities: the newest pick. */
class TodayChanceVH(val binding: MsgItemHomeTodayChanceBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    override fun bind(message: MessageWrapped) = binding.run {
        val item = message.message
        // The company name fills the subtitle and the content fills the salary line.
        logoImage.load(item.logo)
        titleText.text = item.title
        subtitleText.text = item.companyName
        salaryText.text = item.content
        dateText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
    }

    companion object {
        const val viewType = R.layout.msg_item_home_today_chance
    }
}

/** The campus-talk tabloid. */
class TabloidVH(val binding: MsgItemHomeTabloidBinding) : RecyclerView.ViewHolder(binding.root), IMessageHolder {
    override fun bind(message: MessageWrapped) = binding.run {
        val item = message.message
        // The cover comes from the message's logo, and the unread badge follows the same rules as
        // the other rows.
        coverImage.load(item.logo)
        titleText.text = item.title
        subtitleText.text = item.content
        dateText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
        countText.text = unreadText(item.unreadNum)
        countText.isVisible = item.unreadNum > 0
    }

    companion object {
        const val viewType = R.layout.msg_item_home_tabloid
    }
}
