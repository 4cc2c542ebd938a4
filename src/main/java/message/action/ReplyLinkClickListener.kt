package message.action

import android.view.View
import com.quavoro.question.databinding.QaItemMessageReplyBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity

class ReplyLinkClickListener(
    private val binding: QaItemMessageReplyBinding,
    private val model: MessageModel,
    private val position:Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                // Only position 0 opens the question. Positions 1, 2, 3 and every other value open
                // the answer by answerId, using the binding root's context rather than the clicked
                // view's.
                QuestionDetailActivity.start(binding.root.context, model.questionId);
            }
            1 -> {
                AnswerContainerActivity.start(binding.root.context, model.answerId);

            }
            2 -> {
                AnswerContainerActivity.start(binding.root.context, model.answerId);
            }
            3 -> {
                AnswerContainerActivity.start(binding.root.context, model.answerId);
            }
            else -> {
                AnswerContainerActivity.start(binding.root.context, model.answerId);
            }
        }

    }

}
