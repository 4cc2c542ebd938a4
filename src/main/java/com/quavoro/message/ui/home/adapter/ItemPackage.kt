package com.quavoro.message.ui.home.adapter

import com.quavoro.message.model.HotCompany
import com.quavoro.message.model.MessageTotalModel

/**
 * The rows above the message list: the push-permission prompt, the unread header with the
 * entries to applications, interaction notices and the assistant, and the hot companies.
 */
sealed class ItemPackage {
    object Push : ItemPackage()

    data class Header(val total: MessageTotalModel) : ItemPackage()

    data class HotEnterprise(val companies: List<HotCompany>) : ItemPackage()
}
