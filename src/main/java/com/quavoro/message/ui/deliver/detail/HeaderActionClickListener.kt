/*
 * Handles the two action buttons on a delivery header: index 0 opens the intern's job page, and
 * any other index opens a chat with the response's uuid. Both branches log an event through the
 * adapter's daPage after starting navigation.
 */
package com.quavoro.message.ui.deliver.detail

import android.view.View
import com.quavoro.message.openJobPage
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding
import com.quavoro.message.model.DeliverDetailResponse
import com.quavoro.message.ui.chat.MsgChatActivity

internal class HeaderActionClickListener(
    private val binding: MsgItemDeliverHeaderBinding,
    private val response: DeliverDetailResponse,
    private val adapter: HeaderAdapter,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The uuid comes from the nested intern object, not from the response itself.
                openJobPage(
                    binding.root.context,
                    28,
                    response.intern.uuid,
                    null
                )
                adapter.daPage.addEvent("Msg", "sxs_1000269")
            }

            else -> {
                MsgChatActivity.start(binding.root.context, response.uuid)
                adapter.daPage.addEvent("Msg", "sxs_1000271")
            }
        }
    }
}
