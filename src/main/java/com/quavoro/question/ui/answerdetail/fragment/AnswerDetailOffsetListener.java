/*
 * Turns app bar scrolling into a collapse fraction clamped at 1 and tells the fragment's lazily
 * created layout manager whether the bar is fully expanded. It then publishes the fraction to the
 * parent fragment manager under the result key "k_q_detail_first", as the float "offset".
 */
package com.quavoro.question.ui.answerdetail.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Lazy;

public final class AnswerDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AnswerDetailFragment fragment;

    public AnswerDetailOffsetListener(AnswerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int i2 = AnswerDetailFragment.zeroIndex;
        AnswerDetailFragment fragment = this.fragment;
        // verticalOffset is zero or negative while collapsing, so negating it gives a non-negative
        // distance. The factor 4 makes the fraction reach 1 after a quarter of the scroll range:
        // offset -50 with range 400 gives 200 / 400 = 0.5.
        float totalScrollRange = (float) (-verticalOffset * 4) / appBarLayout.getTotalScrollRange();
        float fraction = totalScrollRange > 1.0f ? 1.0f : totalScrollRange;
        MeasureLayoutManager measureLayoutManager = fragment.getLayoutManagerLazy().getValue();
        // Only a fraction of exactly 0 counts as expanded, so any scroll away from the top sets it
        // false.
        measureLayoutManager.setAppBarExpanded(fraction == 0.0f);
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putFloat("offset", fraction);
        parentFragmentManager.setFragmentResult("k_q_detail_first", bundle);
    }
}
