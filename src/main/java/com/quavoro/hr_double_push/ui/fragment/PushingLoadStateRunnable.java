/*
 * Sets the fragment's leading load state from the message list's hasMore flag, with runIndex
 * choosing whether to scroll first. Index 0 scrolls the list to the bottom and then updates the
 * state; any other index only updates the state.
 */
package com.quavoro.hr_double_push.ui.fragment;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel;


public final class PushingLoadStateRunnable implements Runnable {
    public final int runIndex;
    public final PushingFragment fragment;
    public final PushingViewModel.MsgListInfo info;

    /**
     * info must be non-null, since both branches read getHasMore from it.
     */
    public PushingLoadStateRunnable(PushingFragment fragment, PushingViewModel.MsgListInfo info, int runIndex) {
        this.runIndex = runIndex;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.runIndex) {
            case 0:
                this.fragment.scrollToBottom();
                QuickAdapterHelper quickAdapterHelper = this.fragment.getQuickAdapterHelperLazy().getValue();
                quickAdapterHelper.setLeadingLoadState(new LoadState.NotLoading(this.info.getHasMore()));
                return;
            default:
                // Both branches take the helper from getQuickAdapterHelperLazy and wrap hasMore in
                // LoadState.NotLoading.
                QuickAdapterHelper quickAdapterHelper2 = this.fragment.getQuickAdapterHelperLazy().getValue();
                quickAdapterHelper2.setLeadingLoadState(new LoadState.NotLoading(this.info.getHasMore()));
                return;
        }
    }
}
