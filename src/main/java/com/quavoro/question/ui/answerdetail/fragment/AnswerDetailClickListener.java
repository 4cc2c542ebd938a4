/*
 * Handles clicks on the answer detail screen by a type code fixed at construction. Type 0 opens
 * the fragment's review dialog with false, zero and null arguments, and every other value closes
 * the hosting activity.
 */
package com.quavoro.question.ui.answerdetail.fragment;

import android.view.View;

public final class AnswerDetailClickListener implements View.OnClickListener {
    public final int type;
    public final AnswerDetailFragment fragment;

    public AnswerDetailClickListener(AnswerDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnswerDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.showReviewDialog(false, 0L, null, 0L);
                return;
            default:
                int i2 = AnswerDetailFragment.zeroIndex;
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().finish();
                return;
        }
    }
}
