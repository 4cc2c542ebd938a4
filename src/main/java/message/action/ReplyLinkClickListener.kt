/*
 * Handles link clicks inside a reply message item. Code 0 opens the question detail for the
 * model's questionId. Every other code, whether 1, 2, 3 or any other value, routes to the "qa"
 * host's "answer" path with answerId as the "id" extra. The binding provides the context for both
 * actions.
 */
package message.action

import android.view.View
import com.quavoro.question.databinding.QaItemMessageReplyBinding
import com.quavoro.question.model.MessageModel
import com.xiaojinzi.component.impl.Router
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity

class ReplyLinkClickListener(
    private val binding: QaItemMessageReplyBinding,
    private val model: MessageModel,
    private val position:Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                QuestionDetailActivity.start(binding.root.context, model.questionId);
            }
            1 -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()

            }
            2 -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
            3 -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
            else -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
        }

    }

}
