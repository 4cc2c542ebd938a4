package message.action

import android.view.View
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity

/**
 * Opens the answer detail screen for this message's answerId, using the clicked view's context.
 */
fun MessageModel.handleGoAnswerClick(
    view: View
) {
    AnswerContainerActivity.start(view.context, answerId)
}
