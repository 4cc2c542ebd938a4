/*
 * Drives a RecyclerView of push-notification settings from a mutable list of PushSettingInfo rows,
 * where each row's type picks one of four view holders. Row 1 acts as the master state: its
 * pushOpen decides whether getItemCount exposes the whole list or only the first two rows, and
 * setPushEnabled rewrites rows 0 and 1 and inserts or removes the rest to match.
 * setChannelSwitches copies a channel-wide state into the pushOpen of rows with matching titles,
 * then sends a payload so bound sub-items refresh only their switch's enabled state. Full binds
 * and payload binds share the same list.
 */
package com.quavoro.setting.ui.push

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetItemPushSettingItemBinding
import com.quavoro.setting.databinding.SetItemPushSettingSubItemBinding
import com.quavoro.setting.databinding.SetItemPushSettingSubtitleBinding
import com.quavoro.setting.databinding.SetItemPushSettingTitleBinding

/**
 * 消息推送
 * [pushSettingInfo] 列表数据源
 * **/
class PushSettingAdapter(
    val pushSettingInfo: ArrayList<PushSettingInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**点击Item回调**/
    var clickListener: PushSettingDispatcher? = null

    /**Item项内部开关回调**/
    var switchListener: PushSettingToggleListener? = null

    /**
     * View type codes must equal the values stored in PushSettingInfo.type; the payload strings
     * are compared by equality in the partial bind.
     */
    companion object {
        /**List-显示主标题**/
        private const val ITEM_TYPE_TITLE = 0
        /**List-显示副标题**/
        private const val ITEM_TYPE_SUBTITLE = 1
        /**List-可点击的Item**/
        private const val ITEM_TYPE_ITEM = 2
        /**List-可内部设置的子Item**/
        private const val ITEM_TYPE_SUBITEM = 3
        /**内部为开关**/
        private const val PAYLOADS_SWITCH = "payloads_switch"

        /**
         * Payload asking a sub-item to refresh only whether its switch is enabled, taken from
         * pushOpen.
         */
        private const val PAYLOADS_SWITCH_DISABLE = "payloads_switch_disable"
    }

    /**
     * Needs at least two rows. It returns early when row 1 already has the requested state, so
     * repeated calls send no notifications. pushOpen is set before the insert or remove notice
     * because getItemCount reads it: with 10 rows, enabling moves the count from 2 to 10 and
     * reports 8 rows inserted at position 2; disabling reports the same 8 removed.
     */
    fun setPushEnabled(enabled: Boolean) {
        if (pushSettingInfo[1].pushOpen == enabled) return
        pushSettingInfo[1].pushOpen = enabled
        // Row 0's title switches between two fixed strings according to the new state.
        pushSettingInfo[0].title = if (pushSettingInfo[1].pushOpen) "青柠APP打开时" else "青柠APP未打开时"
        notifyItemChanged(0)
        if (enabled) {
            notifyItemRangeInserted(2, pushSettingInfo.size - 2)
            // A non-null text makes row 1 bind as a badge in ItemViewHolder, and its pushOpen
            // picks the badge and subtitle colours.
            pushSettingInfo[1].desc = "开启通知，及时获取HR反馈"
            pushSettingInfo[1].text = "已开启"
            notifyItemChanged(1)
        } else {
            notifyItemRangeRemoved(2, pushSettingInfo.size - 2)
            pushSettingInfo[1].desc = "你可能错过HR反馈，点击后在「设置」中开启"
            pushSettingInfo[1].text = "去开启"
            notifyItemChanged(1)
        }
    }

    /**
     * A null or unknown channel id does nothing. For the two known ids, only rows whose title
     * equals one of the listed strings get pushOpen changed, yet every row is notified with the
     * disable payload; only a SubItemViewHolder reacts to it.
     */
    fun setChannelSwitches(channel: String?, enabled: Boolean) {
        if (channel == null) return
        when (channel) {
            "channel_push_platform_info" ->
                pushSettingInfo.forEachIndexed { position, info ->
                    when (info.title) {
                        "僧僧小助手" -> info.pushOpen = enabled
                        "今日机遇" -> info.pushOpen = enabled
                        "树洞来信" -> info.pushOpen = enabled
                        "求职日历" -> info.pushOpen = enabled
                        "空宣通知" -> info.pushOpen = enabled
                        "问答社区" -> info.pushOpen = enabled
                    }
                    notifyItemChanged(position, PAYLOADS_SWITCH_DISABLE)
                }
            "channel_push_ads" ->
                pushSettingInfo.forEachIndexed { position, info ->
                    when (info.title) {
                        "企业最新招聘资讯" -> info.pushOpen = enabled
                        "其他" -> info.pushOpen = enabled
                        "每日一题" -> info.pushOpen = enabled
                        "活动推送" -> info.pushOpen = enabled
                        "课程推送" -> info.pushOpen = enabled
                    }
                    notifyItemChanged(position, PAYLOADS_SWITCH_DISABLE)
                }
        }
    }

    // region ViewHolder
    /**
     * 选项列表数据类
     * @param type 0主标题、1副标题、2可点击的Item、3可内部设置的子Item
     * @param title 标题
     * @param desc 副标题
     * @param switch 开关状态 true：打开，false：关闭，null：不显示开关
     * @param text 内部文本
     * @param pushOpen 推送是否开启
     * @param marginTop 与上一个间隔
     * @param channelId 通知渠道
     * **/
    data class PushSettingInfo(
        val type: Int,
        var title: String,
        var desc: String = "",
        var switch: Boolean? = null,
        var text: String? = null,
        var pushOpen: Boolean = false,
        val marginTop: Int = 0,
        val channelId: String? = null
    )

    /**Item-显示主标题**/
    class TitleViewHolder(
        private val parent: ViewGroup,
        val binding: SetItemPushSettingTitleBinding = inflate(parent)
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE = ITEM_TYPE_TITLE

            private fun inflate(parent: ViewGroup) = SetItemPushSettingTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    /**Item-显示副标题**/
    class SubTitleViewHolder(
        private val parent: ViewGroup,
        val binding: SetItemPushSettingSubtitleBinding = inflate(parent)
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE = ITEM_TYPE_SUBTITLE

            private fun inflate(parent: ViewGroup) = SetItemPushSettingSubtitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    /**
     * Item-显示可点击的Item
     * */
    class ItemViewHolder(
        private val parent: ViewGroup,
        val binding: SetItemPushSettingItemBinding = inflate(parent)
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE = ITEM_TYPE_ITEM

            private fun inflate(parent: ViewGroup) =
                SetItemPushSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    /**
     * Item-显示可内部设置的子Item
     * **/
    class SubItemViewHolder(
        private val parent: ViewGroup,
        val binding: SetItemPushSettingSubItemBinding = inflate(parent)
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE = ITEM_TYPE_SUBITEM

            private fun inflate(parent: ViewGroup) =
                SetItemPushSettingSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
    //endregion

    override fun getItemViewType(position: Int): Int = pushSettingInfo[position].type

    /**
     * Reads row 1 on every call. While row 1's pushOpen is false, only rows 0 and 1 are shown,
     * whatever the list size.
     */
    override fun getItemCount(): Int = if (pushSettingInfo[1].pushOpen) pushSettingInfo.size else 2

    /**
     * viewType comes from getItemViewType, so it is the row's type field; any value outside 0 to 3
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TitleViewHolder.TYPE -> TitleViewHolder(parent)
            SubTitleViewHolder.TYPE -> SubTitleViewHolder(parent)
            ItemViewHolder.TYPE -> ItemViewHolder(parent)
            SubItemViewHolder.TYPE -> SubItemViewHolder(parent)
            else -> {
                throw IllegalArgumentException("item的类型参数有误")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = pushSettingInfo[position]
                holder.binding.run {
                    secondaryText.text = item.title
                    // The cast needs secondaryText's layout params to be
                    // RecyclerView.LayoutParams, meaning it must be the holder's root view, or a
                    // ClassCastException follows. setMargins takes pixels and resets the other
                    // three margins to 0 on every bind.
                    val layoutParams = secondaryText.layoutParams as RecyclerView.LayoutParams
                    layoutParams.setMargins(0, item.marginTop, 0, 0)
                }
            }
            is SubTitleViewHolder -> {
                val item = pushSettingInfo[position]
                holder.binding.run {
                    subtitleText.text = item.title
                }
            }
            is ItemViewHolder -> {
                val item = pushSettingInfo[position]
                holder.binding.run {
                    titleText.text = item.title
                    subtitleText.text = item.desc
                    // The three trailing views share out visibility. Both switch and text null
                    // shows the icon; only switch set shows the toggle; only text set shows the
                    // badge. If both are set, none of them is shown.
                    iconImage.visibility = if (item.switch == null && item.text == null) View.VISIBLE else View.GONE
                    toggleSwitch.visibility =
                        if (item.switch != null && item.text == null) View.VISIBLE else View.GONE
                    badgeText.visibility =
                        if (item.text != null && item.switch == null) View.VISIBLE else View.GONE
                    // Badge and subtitle colours are set only for badge rows, each chosen by
                    // pushOpen; other rows keep whatever colour the recycled view had.
                    if (badgeText.visibility == View.VISIBLE) {
                        badgeText.setTextColor(if (item.pushOpen) -6579301 else -14252801)
                        badgeText.text = item.text
                        // 已开启?-6579301 -44224
                        holder.binding.subtitleText.setTextColor(if (!item.pushOpen) -44224 else -6579301)
                    }
                    // A null switch and a false switch both leave the toggle off.
                    if (item.switch == true) {
                        toggleSwitch.switchOn(false)
                    } else {
                        toggleSwitch.switchOff(false)
                    }
                    // Holders are recycled across rows. A row without a switch gets a click
                    // handler on the whole row. A row with a switch has any earlier row click
                    // cleared and reacts only through its switch listener. Both handlers capture
                    // the position as it was at bind time.
                    if (pushSettingInfo[position].switch == null) {
                        val notifier = PushStatusNotifier(this@PushSettingAdapter, position)
                        root.onClick { PushSettingDispatcher(notifier, 2)(it) }
                    } else {
                        root.setOnClickListener(null)
                        val action = PushSwitchAction(this@PushSettingAdapter, position)
                        toggleSwitch.setOnSwitchChangeListener(PushSwitchChangeListener(action))
                    }
                }
            }
            is SubItemViewHolder -> {
                val item = pushSettingInfo[position]
                holder.binding.run {
                    titleText.text = item.title
                    val isOn = item.switch == true
                    if (isOn) {
                        toggleSwitch.switchOn(false)
                    } else {
                        toggleSwitch.switchOff(false)
                    }
                    // The sub-item switch is enabled only while pushOpen is true;
                    // setChannelSwitches changes that flag and refreshes it through the disable
                    // payload.
                    toggleSwitch.isEnabled = item.pushOpen
                    toggleSwitch.setOnSwitchChangeListener(PushSwitchChangeListener(PushSwitchAction(this@PushSettingAdapter, position)))
                }
            }
        }
    }

    /**
     * Only the first payload is examined, and an empty list falls back to the full bind. A payload
     * that matches neither constant, or a holder type not handled in its branch, leaves the view
     * unchanged.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val payload = payloads[0]
        when {
            // Resyncs only the switch's on or off state from switch, leaving text, visibility and
            // listeners as the last full bind set them.
            payload == PAYLOADS_SWITCH -> {
                when (holder) {
                    is ItemViewHolder -> {
                        val isOn = pushSettingInfo[position].switch == true
                        holder.binding.run {
                            if (isOn) {
                                toggleSwitch.switchOn(false)
                            } else {
                                toggleSwitch.switchOff(false)
                            }
                        }
                    }
                    is SubItemViewHolder -> {
                        val isOn = pushSettingInfo[position].switch == true
                        holder.binding.run {
                            if (isOn) {
                                toggleSwitch.switchOn(false)
                            } else {
                                toggleSwitch.switchOff(false)
                            }
                        }
                    }
                }
            }
            // Only sub-items act on this payload; item and title rows sent it by
            // setChannelSwitches are left as they are.
            payload == PAYLOADS_SWITCH_DISABLE -> {
                when (holder) {
                    is SubItemViewHolder -> {
                        holder.binding.run {
                            toggleSwitch.isEnabled = pushSettingInfo[position].pushOpen
                        }
                    }
                }
            }
        }
    }
}
