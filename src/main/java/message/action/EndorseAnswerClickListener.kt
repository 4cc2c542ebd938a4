/*
 * Handles clicks on an endorsed-answer message item. Code 0 opens the question detail for the
 * model's questionId. Any other code routes to the "qa" host's "answer" path, with the model's
 * answerId as the "id" extra. The binding only supplies the context.
 */
package message.action

import android.view.View
import com.quavoro.question.databinding.QaItemMsgEndorseAnswerBinding
import com.quavoro.question.model.MessageModel
import com.xiaojinzi.component.impl.Router
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity

class EndorseAnswerClickListener(
    private val binding: QaItemMsgEndorseAnswerBinding,
    private val model: MessageModel,
    private val position:Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                QuestionDetailActivity.start(
                    binding.root.context,
                    model.questionId
                )
            }
            1 -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
            else -> {
                Router.with(binding.root.context).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
        }

    }

}
