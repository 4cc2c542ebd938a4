package com.quavoro.message.ui.deliver.detail

import android.view.View
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding
import com.quavoro.message.model.DeliverDetailResponse
import java.util.Calendar

/**
 * The header's button shows every step of the application's progress, or folds them back to the
 * first two (the delivery header's branch of community.util.CommunityClickListener).
 */
internal class HeaderExpandClickListener(
    private val adapter: HeaderAdapter,
    private val binding: MsgItemDeliverHeaderBinding,
    private val response: DeliverDetailResponse,
    private val now: Calendar,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val wasExpanded = adapter.showAll
        adapter.showAll = !wasExpanded
        binding.tagButton.text = if (!wasExpanded) "查看更多投递详情" else "展开更多投递详情"
        // showAll is read after the flip, so the steps bind for the new state.
        HeaderAdapter.bindFeedbackItems(binding, response, now, adapter.showAll)
    }
}
