/*
 * Holds one notification row: it inflates and binds its layout, forwards clicks on the whole row
 * with the bound item, and turns picture URLs into sized wrappers.
 */
package com.quavoro.message.ui.notification.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemNotificationBinding
import com.quavoro.message.ui.notification.NotificationClickHandler
import com.quavoro.message.ui.notification.model.NotificationsEntity

class NotificationVH(group: ViewGroup, val onClick: NotificationClickHandler) :
    RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.msg_item_notification, group, false)) {

    companion object {
        const val defaultViewType: Int = 0
    }

    /**
     * NotificationAdapter assigns this on each bind, so a click before the first bind would fail
     * on the uninitialized property.
     */
    lateinit var item: NotificationsEntity
    val binding = MsgItemNotificationBinding.bind(itemView)

    init {
        itemView.onClick {
            onClick(item)
        }
    }

    /**
     * Every wrapper gets the same size: 177dp for a single URL and 152dp when there are several.
     * The value is stored in PicItemWrapper.height.
     */
    fun toPicItemWrappers(urls: List<String>): ArrayList<PicItemWrapper> {
        val list: ArrayList<PicItemWrapper> = ArrayList()
        urls.forEach {
            val onePicWidthOrEmpty = urls.size == 0 || urls.size == 1
            val width = if (onePicWidthOrEmpty) dpToPx(177) else dpToPx(152)
            list.add(PicItemWrapper(it, width))
        }
        return list
    }
}
