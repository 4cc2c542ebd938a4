package com.quavoro.question.ui.topic;

import android.view.View;

/**
 * Finishes the topic activity when the attached view is clicked; the clicked view itself is not
 * used.
 */
public final class TopicCloseListener implements View.OnClickListener {
    public final TopicActivity activity;

    public TopicCloseListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = TopicActivity.defaultFlag;
        this.activity.finish();
    }
}
