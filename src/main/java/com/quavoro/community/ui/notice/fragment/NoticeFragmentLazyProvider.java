/*
 * Builds lazily created pieces of the notice fragment, picked by the type code. Code 0 returns the
 * binding's content view, code 1 a new list adapter carrying the fragment's isMine flag, and any
 * other code a QuickAdapterHelper wrapped around the fragment's lazily held adapter.
 */
package com.quavoro.community.ui.notice.fragment;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.quavoro.community.databinding.CommunityFragmentNoticeBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class NoticeFragmentLazyProvider implements Function0 {
    public final CommunityNoticeFragment fragment;
    public final int type;

    public NoticeFragmentLazyProvider(CommunityNoticeFragment communityNoticeFragment, int i) {
        this.type = i;
        this.fragment = communityNoticeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommunityNoticeFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                return ((CommunityFragmentNoticeBinding) fragment.getBinding()).contentView;
            case 1: {
                boolean isMine = fragment.isMine;
                CommunityListAdapter adapter = new CommunityListAdapter();
                adapter.isMine = isMine;
                return adapter;
            }
            default: {
                // Reading communityAdapter through its Lazy yields the fragment's single cached
                // adapter, creating it on first access, so the helper wraps that same instance.
                CommunityListAdapter value = (CommunityListAdapter) ((Lazy) fragment.communityAdapter).getValue();
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(value);
                builder.OooO0OO(new CommunityNoticeFragment$adapterHelper$2$1(fragment));
                return builder.build();
            }
        }
    }
}
