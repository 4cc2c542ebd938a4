package message.action

import android.view.View
import com.quavoro.question.model.MessageModel
import com.xiaojinzi.component.impl.Router

/**
 * Opens the answer detail screen for this message's answerId, using the clicked view's context.
 */
/**
 * Click on a system message's answer, comment or reply line (mode 0 to 3, one per message kind):
 * each opens the message's answer.
 */
class SystemMessageAnswerClick(private val model: MessageModel, private val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        model.handleGoAnswerClick(view)
    }
}

fun MessageModel.handleGoAnswerClick(
    view: View
) {
    Router.with(view.context).host("qa").path("answer").putLong("id", answerId).forward()
}
