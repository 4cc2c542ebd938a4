package message.action

import android.view.View
import com.quavoro.question.model.MessageModel
import com.xiaojinzi.component.impl.Router

/**
 * Opens the answer detail screen for this message's answerId, using the clicked view's context.
 */
fun MessageModel.handleGoAnswerClick(
    view: View
) {
    Router.with(view.context).host("qa").path("answer").putLong("id", answerId).forward()
}
