/*
 * Supplies values on demand for the talk screen. Kinds 0 to 2 treat target as a TalkFragment, and
 * any other kind treats it as a TalkViewModel.
 */
package com.quavoro.question.ui.topic.talk;

import com.xiaojinzi.component.impl.Router;
import androidx.fragment.app.FragmentActivity;

import com.quavoro.question.ui.topic.TopicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TalkSupplier implements Function0 {
    // Selects which of the shared suppliers this instance stands for.
    public final int kind;
    public final Object target;

    public TalkSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int which = this.kind;
        Object receiver = this.target;
        switch (which) {
            case 0:
                // Boxes the "id" argument, with 0 when the key is absent; requireArguments throws
                // if the fragment was given no arguments.
                return Long.valueOf(((TalkFragment) receiver).requireArguments().getLong("id", 0));
            case 1:
                // Takes the id from the fragment's getTopicId, not from the bundle that kind 0
                // reads.
                return TalkViewModel.Companion.factory(((TalkFragment) receiver).getTopicId());
            case 2:
                FragmentActivity activity = ((TalkFragment) receiver).getActivity();
                TopicActivity topicActivity = activity instanceof TopicActivity ? (TopicActivity) activity : null;
                if (topicActivity != null) {
                    // Runs only for a TopicActivity host; otherwise navigation is skipped and Unit
                    // is still returned.
                    Router.with(topicActivity).host("qa").path("publish_question").putParcelable("key_topic", topicActivity.getViewModel().getTopicModel()).forward();
                }
                return Unit.INSTANCE;
            default:
                TalkViewModel talkViewModel = (TalkViewModel) receiver;
                // topicId and selectedType are read from the view model at each call.
                return new TalkViewModel.PageSource(talkViewModel.getTopicId(), talkViewModel.getSelectedType(), new TalkActionHandler(talkViewModel, 5));
        }
    }
}
