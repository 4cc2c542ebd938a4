/*
 * Builds an object on demand, with the mode chosen at construction deciding what is made: mode 0
 * wraps the view model's current search keyword in a page resource, and any other mode makes a
 * topic adapter.
 */
package com.quavoro.question.ui.question.fragment;

import com.quavoro.question.ui.question.adapter.TopicAdapter;

import kotlin.jvm.functions.Function0;

public final class AddTopicFactory implements Function0 {
    /**
     * Must match the mode, a view model for 0 or a dialog fragment otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public AddTopicFactory(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int which = this.mode;
        Object receiver = this.target;
        switch (which) {
            case 0:
                return new AddTopicViewModel.PageResource(((AddTopicViewModel) receiver).getSearchKeyword());
            default:
                return new TopicAdapter(new AddTopicClickListener((AddTopicDialogFragment) receiver, 3));
        }
    }
}
