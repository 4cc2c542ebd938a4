/*
 * Adapts a topic description view's expand and collapse actions to a one-argument Kotlin function.
 * Index 0 expands and any other index collapses, each returning Unit.
 */
package app.question.topic;

import android.view.View;

import com.quavoro.question.ui.topic.widget.TopicDetailDescView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicDetailDescListener implements Function1 {
    public final int index;
    public final TopicDetailDescView view;

    public TopicDetailDescListener(TopicDetailDescView topicDetailDescView, int index) {
        this.index = index;
        this.view = topicDetailDescView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                // The argument is cast to View, so an argument of another type throws
                // ClassCastException.
                TopicDetailDescView.expand(view, (View) obj);
                return Unit.INSTANCE;
            default:
                TopicDetailDescView.collapse(view, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
