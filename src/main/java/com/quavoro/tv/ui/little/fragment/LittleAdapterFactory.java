/*
 * Builds one of three objects for a live fragment, chosen by the kind fixed at construction. Kind
 * 0 reads pending state from the end screen's host activity. Kind 1 builds the recommendation list
 * adapter. Any other kind builds the chat message adapter.
 */
package com.quavoro.tv.ui.little.fragment;

import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment;
import com.quavoro.tv.ui.little.LittleLiveActivity;
import com.quavoro.tv.ui.little.adapter.LittleIMAdapter;
import com.quavoro.tv.ui.little.adapter.RecommendLiveAdapter;

import kotlin.jvm.functions.Function0;

public final class LittleAdapterFactory implements Function0 {
    public final int kind;
    public final BaseViewBindingFragment fragment;

    public LittleAdapterFactory(BaseViewBindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseViewBindingFragment fragment = this.fragment;

        // Each branch casts the stored fragment to the type it needs. A kind that does not match
        // the fragment's real class throws ClassCastException rather than falling through.
        switch (kind) {
            case 0: {
                return ((LittleLiveActivity) ((LiveEndFragment) fragment).getHostActivity()).pendingState;
            }

            case 1: {
                final RecommendLiveAdapter adapter = new RecommendLiveAdapter(new RecommendLiveAdapter.Differ());
                // The callback is built with the same fragment and kind 1, so items in this
                // adapter report back to the end fragment that created it.
                adapter.callback = new LiveEndFragmentCallback((LiveEndFragment) fragment, 1);
                return adapter;
            }

            default: {
                // The adapter is given the view model's imMessages value at the moment invoke
                // runs; later reassignment of that field is not seen here.
                final LittleIMAdapter adapter1 = new LittleIMAdapter(((LiveFragment) fragment).getViewModel().imMessages);
                return adapter1;
            }
        }
    }
}
