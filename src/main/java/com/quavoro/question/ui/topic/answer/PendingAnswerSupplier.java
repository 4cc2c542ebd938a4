/*
 * Supplies values on demand for the pending-answer screen. kind picks the branch, and target is
 * cast to what that branch needs: a PendingAnswerFragment for kinds 0 to 2, and a
 * PendingAnswerViewModel for any other kind.
 */
package com.quavoro.question.ui.topic.answer;

import com.xiaojinzi.component.impl.Router;
import androidx.fragment.app.FragmentActivity;

import com.quavoro.question.ui.topic.TopicActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingAnswerSupplier implements Function0 {
    // Selects which of the shared suppliers this instance stands for.
    public final int kind;
    public final Object target;

    public PendingAnswerSupplier(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Boxes the "id" argument as a Long, with 0 when the key is absent;
                // requireArguments throws if the fragment has no arguments.
                return Long.valueOf(((PendingAnswerFragment) obj).requireArguments().getLong("id", 0));
            case 1:
                // Unboxes the Number held by the fragment's lazyValue and hands it to the factory.
                return new PendingAnswerViewModel$Companion$factory$1(((Number) ((Lazy) ((PendingAnswerFragment) obj).lazyValue).getValue()).longValue());
            case 2:
                FragmentActivity activity = ((PendingAnswerFragment) obj).getActivity();
                TopicActivity topicActivity = activity instanceof TopicActivity ? (TopicActivity) activity : null;
                if (topicActivity != null) {
                    // Navigates only from a TopicActivity host; with no activity or another kind
                    // of activity nothing happens, and Unit is still returned.
                    Router.with(topicActivity).host("qa").path("publish_question").putParcelable("key_topic", topicActivity.getViewModel().getTopicModel()).forward();
                }
                return Unit.INSTANCE;
            default:
                PendingAnswerViewModel pendingAnswerViewModel = (PendingAnswerViewModel) obj;
                // topicId and selectedType are read at each call, so each page source takes the
                // view model's current values.
                return new PendingAnswerViewModel.PageSource(pendingAnswerViewModel.topicId, pendingAnswerViewModel.selectedType, new PendingAnswerLambda(pendingAnswerViewModel, 5));
        }
    }
}
