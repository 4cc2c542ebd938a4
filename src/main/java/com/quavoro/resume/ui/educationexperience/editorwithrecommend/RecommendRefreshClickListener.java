/*
 * Refresh click handler for the recommendation editor. It restarts an animation on the binding's
 * image view, then asks the view model to fetch recommendations for the major passed in the
 * launching intent.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend;

import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelKt;


import kotlin.Lazy;

public final class RecommendRefreshClickListener implements View.OnClickListener {

    public final TextEditorWithRecommendActivity activity;

    public RecommendRefreshClickListener(TextEditorWithRecommendActivity textEditorWithRecommendActivity) {
        this.activity = textEditorWithRecommendActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = TextEditorWithRecommendActivity.defaultIndex;
        TextEditorWithRecommendActivity activity2 = this.activity;
        // Cancelling first resets an animation still running from an earlier click, so each click
        // starts it from the beginning.
        activity2.getLazyHelper().getValue().cancel();
        activity2.getViewBinding().imageView.startAnimation(activity2.getLazyHelper().getValue());
        TextEditorWithRecommendVM viewModel = activity2.getViewModelLazy().getValue();
        String majorExtra = activity2.getIntent().getStringExtra("KEY_MAJOR");
        // A missing KEY_MAJOR extra becomes an empty string, so fetchRecommends never receives
        // null.
        String major = majorExtra == null ? "" : majorExtra;
        viewModel.fetchRecommends(major);
    }
}
