/*
 * Builds objects for the attention fragment on demand, with the construction type choosing what
 * invoke returns. Type 0 gives the list adapter wired to event handlers, and type 1 gives a
 * QuickAdapterHelper wrapping the fragment's adapter with a trailing load-state footer. Any other
 * value inflates and binds the empty-state layout. As a Function0, each instance can serve as a
 * Kotlin lazy initializer, so each product is created when first requested.
 */
package com.quavoro.question.ui.center.fragment.attention;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter;
import com.quavoro.question.R;
import com.quavoro.question.databinding.QaItemEmptyBinding;
import com.quavoro.question.ui.center.fragment.adapter.AttentionListAdapter;

import kotlin.jvm.functions.Function0;

public final class AttentionLazyFactory implements Function0 {
    public final int type;
    public final AttentionFragment fragment;

    public AttentionLazyFactory(AttentionFragment attentionFragment, int i) {
        this.type = i;
        this.fragment = attentionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AttentionFragment attentionFragment = this.fragment;
        switch (this.type) {
            case 0:
                AttentionListAdapter attentionListAdapter = new AttentionListAdapter();
                // The three handlers share one fragment, and the codes 3, 4 and 0 choose their
                // behaviour for topic, question and tips events.
                attentionListAdapter.topicListener = new AttentionEventHandler(attentionFragment, 3);
                attentionListAdapter.questionListener = new AttentionEventHandler(attentionFragment, 4);
                attentionListAdapter.tipsListener = new AttentionEventHandler(attentionFragment, 0);
                return attentionListAdapter;
            case 1:
                // The helper wraps the fragment's own adapter, so that adapter is obtained before
                // the helper is built.
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(attentionFragment.getAdapter());
                AttentionFragment$adapterHelper$2$1 trailingListener = new AttentionFragment$adapterHelper$2$1(attentionFragment);
                TrailingLoadStateAdapter appTrailingLoadStateAdapter = new AppTrailingLoadStateAdapter(false);
                // The trailing listener is attached to the footer adapter, and the footer is then
                // placed on the builder so build() includes it.
                appTrailingLoadStateAdapter.OooOOO = trailingListener;
                builder.OooO0OO = appTrailingLoadStateAdapter;
                return builder.build();
            default:
                LayoutInflater from = LayoutInflater.from(attentionFragment.requireContext());
                // Inflating against a temporary FrameLayout with attach set to false gives the
                // root proper layout params without adding it to a parent.
                View inflate = from.inflate(R.layout.qa_item_empty, new FrameLayout(attentionFragment.requireContext()), false);
                // i4 holds the ID currently being looked up, so the exception names the first
                // required view that was not found.
                int i4 = R.id.iv_empty;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.OooO00o(R.id.iv_empty, inflate);
                if (appCompatImageView != null) {
                    i4 = R.id.tv_empty_share;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.OooO00o(R.id.tv_empty_share, inflate);
                    if (appCompatTextView != null) {
                        return new QaItemEmptyBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView);
                    }
                }
                // Reached when the image view or the share text view is absent from the inflated
                // layout. The message carries that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
        }
    }
}
