/*
 * Handles the two buttons of an app-rating prompt on the message home screen. Kind 0 only logs a
 * cancel event. Any other kind opens the store review page through SettingService and logs a
 * comment event. Both kinds use the same event code, told apart by extValue.
 */
package com.quavoro.message.ui.home

import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager

class MsgHomeRateAction(
    private val fragment: MsgHomeFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> fragment.apply {
                daPage.addEvent(
                    "Msg",
                    "sxs_1000609",
                    extValue = "取消"
                )
            }
            else -> fragment.apply {
                // If no SettingService is registered, the safe call skips the jump, but the event
                // below is still logged.
                ServiceManager.get(SettingService::class)
                    ?.jumpToAppStoreComment(requireActivity())
                daPage.addEvent(
                    "Msg",
                    "sxs_1000609",
                    extValue = "评论"
                )
            }
        }
    }
}
