/*
 * Shows the empty state page after each pages update whose loaded snapshot holds no items;
 * otherwise it does nothing.
 */
package com.quavoro.message.ui.invite.fragment

import kotlinx.coroutines.flow.FlowCollector

class InviteAnswerFragmentEmptyCollector<T : Any?>(private val fragment: InviteAnswerFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (fragment.adapter.snapshot().items.isEmpty())
            fragment.binding.stateLayout.showEmptyState("暂无邀约回答")

    }
}
