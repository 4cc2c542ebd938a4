/*
 * Edits one answer to the question given by start's extras. The character counter and the submit
 * button follow the text, and a draft from AnswerViewModel fills an empty field. Submitting
 * disables the button until the view model reports back. Success opens the new answer and closes
 * this page. Both back paths save the draft first.
 */
package com.quavoro.question.ui.answer

import com.xiaojinzi.component.impl.Router
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityAnswerBinding
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.student.baselibrary.view.activity.StudentActivity

/**
 * 写回答页 (route qa/publish_answer): the answer text for one question, kept as a draft while it is
 * typed, published through AnswerViewModel; a user without a display name is asked for one first.
 */
class AnswerActivity : StudentActivity() {

    companion object {
        const val STABLE_FLAG = 0
        private const val MAX_LENGTH = 5000

        fun start(context: Context, questionId: Long, questionTitle: String?) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra("key_question_id", questionId)
            intent.putExtra("key_question_title", questionTitle)
            context.startActivity(intent)
        }
    }

    val binding: QaActivityAnswerBinding by viewBinding(QaActivityAnswerBinding::inflate)

    /**
     * The id is -1 when the extra is absent and reaches AnswerViewModel.factory unchanged.
     */
    val questionId by lazy(LazyThreadSafetyMode.NONE) { intent.getLongExtra("key_question_id", -1L) }
    private val questionTitle by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_question_title").orEmpty() }

    val viewModel: AnswerViewModel by viewModels { AnswerViewModel.factory(questionId) }

    override fun createContentView(): View = binding.root

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.titleBar.addBackButton().onClick { saveAndFinish() }
        binding.titleBar.title = questionTitle
        // Starts disabled with a 0/5000 counter; the text watcher below keeps both in step with
        // the input.
        binding.submitText.isEnabled = false
        binding.countText.text = "0/$MAX_LENGTH"
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Counts every character, blanks included: three spaces show 3/5000 but leave submit
        // disabled, since the text is blank.
        binding.answerInput.doAfterTextChanged {
            val length = it?.length ?: 0
            binding.countText.text = "$length/$MAX_LENGTH"
            binding.submitText.isEnabled = !it.isNullOrBlank()
        }
        binding.submitText.onClick {
            // Disabled before the request so a second tap cannot send the answer twice;
            // submitFinished or networkError turns it back on.
            binding.submitText.isEnabled = false
            viewModel.writeAnswer(binding.answerInput.text?.toString().orEmpty())
        }
        // A saved draft fills the field only while the field is empty, so text the user has
        // already typed is not overwritten by a later cache emission.
        viewModel.cachedAnswer.observe(this) { cache ->
            if (cache != null && binding.answerInput.text.isNullOrEmpty()) {
                binding.answerInput.setText(cache.content)
            }
        }
        viewModel.writeResponse.observe(this) { response ->
            showToast("发布成功")
            // Opens the published answer by the id in the response; finish then removes this
            // editor from the back stack.
            Router.with(this).host("qa").path("answer").putLong("id", response.answerId).forward()
            finish()
        }
        viewModel.submitFinished.observe(this) {
            // Re-enables submit only if non-blank text remains, the same rule the text watcher
            // applies.
            binding.submitText.isEnabled = !binding.answerInput.text.isNullOrBlank()
        }
        // Publishing needs a display name: the view model reports its absence here.
        viewModel.networkError.observe(this) {
            if (it) {
                binding.submitText.isEnabled = true
                CompleteUserNameDialog(this).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        saveAndFinish()
    }

    /**
     * The title bar's back button and the system back both pass through here, so a draft is saved
     * on either exit; an empty field saves an empty string.
     */
    private fun saveAndFinish() {
        viewModel.saveInputCache(binding.answerInput.text?.toString().orEmpty())
        finish()
    }
}
