package com.quavoro.message.ui.deliver.detail

import android.view.View
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding
import com.quavoro.message.openSnapPage

/**
 * The header's resume line opens the snapshot of the resume that was sent (the delivery header's
 * branch, function 0, of [HeaderClickListener], whose other branch serves the live room's dialog).
 */
internal class ResumeSnapClickListener(
    private val binding: MsgItemDeliverHeaderBinding,
    private val adapter: HeaderAdapter,
    private val lanType: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        openSnapPage(binding.root.context, adapter.uuid, lanType)
        adapter.daPage.addEvent("Msg", "sxs_1000270")
    }
}
