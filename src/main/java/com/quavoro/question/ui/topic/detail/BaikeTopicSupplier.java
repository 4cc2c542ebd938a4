/*
 * Supplies either the topic id from TopicDetailBaikeFragment's "id" argument or a TopicViewModel
 * factory built from that id, depending on kind.
 */
package com.quavoro.question.ui.topic.detail;

import com.quavoro.question.ui.topic.TopicViewModel$Companion$factory$1;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BaikeTopicSupplier implements Function0 {
    // Selects which of the shared suppliers this instance stands for.
    public final int kind;
    public final TopicDetailBaikeFragment fragment;

    public BaikeTopicSupplier(TopicDetailBaikeFragment topicDetailBaikeFragment, int i) {
        this.kind = i;
        this.fragment = topicDetailBaikeFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TopicDetailBaikeFragment topicDetailBaikeFragment = this.fragment;
        switch (i) {
            case 0:
                // Yields 0 when "id" is absent; requireArguments throws if the fragment has no
                // arguments bundle.
                return Long.valueOf(topicDetailBaikeFragment.requireArguments().getLong("id", 0));
            // Any kind other than 0 lands here, not only 1.
            default:
                // Reads the same topic id as kind 0.
                return new TopicViewModel$Companion$factory$1(topicDetailBaikeFragment.requireArguments().getLong("id", 0));
        }
    }
}
