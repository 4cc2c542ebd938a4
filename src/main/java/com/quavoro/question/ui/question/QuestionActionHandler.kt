/*
 * Each instance is one question-page callback, run against the activity's view binding and view
 * model. Kind 0 submits the typed title and content, 2 handles the submit response, 4 and 8 open
 * detail pages, 5 and 6 fill the editors, and any kind outside 0–9 rebuilds the topic chips from a
 * posted list. Kind 2 hands a kind-8 instance to the repetition dialog, so a click on a suggested
 * duplicate comes back through this class.
 */
package com.quavoro.question.ui.question

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemSelectTopicBinding
import com.quavoro.question.model.QuestionResponse
import com.quavoro.question.model.SimilarityQuestionModel
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.question.dialog.RepetitionTipsDialog
import com.quavoro.question.ui.question.fragment.AddTopicDialogFragment
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import kotlin.math.min

// Callbacks of the question page; [kind] selects which action runs.
class QuestionActionHandler(private val activity: QuestionActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when(kind) {
            0 -> {
                val title = activity.viewBinding.editInput.text
                if (title != null) {
                    when {
                        // A title shorter than 4 characters, such as 3, only shows a toast, and no
                        // request is sent.
                        title.length < 4 -> {
                            activity.showToast("问题至少输入4个字符")
                        }
                        else -> {
                            val msg = activity.viewBinding.editContent.text.toString()
                            activity.viewModel.writeQuestion(title.toString(), msg)
                            activity.hideSoftInput()
                        }
                    }
                }
            }
            1 -> {
                activity.viewBinding.sv.refresh()
            }
            2 -> {
                val response = obj as QuestionResponse?
                if (response == null) return
                val info = response.repeatInfo
                // Without repeat info, the new question's detail page opens, its id and the typed
                // title go back to the caller with RESULT_OK, and this page finishes.
                if (info == null) {
                    QuestionDetailActivity.start(activity, response.questionId)
                    val title = activity.viewBinding.editInput.text.toString()
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("id", response.questionId)
                        putExtra("title", title)
                    })
                    activity.finish()
                } else {
                    // With repeat info the page stays open, and the kind-8 handler opens the
                    // detail page of whatever RepeatInfo the dialog passes to it.
                    RepetitionTipsDialog(activity, info, QuestionActionHandler(activity, 8)).apply {
                        show()
                    }
                }
            }
            3 -> {
                activity.hideSoftInput()
                AddTopicDialogFragment().show(activity.supportFragmentManager, "AddTopicDialogFragment")
            }
            4 -> {
                val model = obj as SimilarityQuestionModel
                val title = activity.viewBinding.editInput.text.toString()
                val msg = activity.viewBinding.editContent.text.toString()
                // The draft title and content are cached before leaving for the similar question's
                // detail page.
                activity.viewModel.saveCache(title, msg)
                QuestionDetailActivity.start(activity, model.questionId)
            }
            5 -> {
                // The flag is set before the null check, so it stays set even when obj is null and
                // the callback returns early, and nothing here resets it.
                activity.suppressTextChange = true
                val title = obj as String?
                val finalTitle = if (title == null) null else StringBuilder(title)
                if (finalTitle == null) return
                with(activity) {
                    val text = carryText
                    // carryText is appended only when it is non-empty and not already in the
                    // title: title "abc" with carryText "d" becomes "abcd", while "abcd" with
                    // carryText "bc" is unchanged.
                    if (text.isNotEmpty() && title?.contains(text, ignoreCase = false) == false) {
                        finalTitle.append(text)
                    }
                    val titleValue = finalTitle.toString()
                    viewBinding.editInput.setText(titleValue)
                    // The cursor goes to the end of the text, capped at 50, so a 60-character
                    // title puts it at 50.
                    viewBinding.editInput.setSelection(min(titleValue.length, 50))
                }
            }
            6 -> {
                activity.viewBinding.editContent.setText(obj as String?)
            }
            7 -> {
                // Kind 7 discards the cached draft before closing the page.
                QuestionViewModel.clearCache()
                activity.finish()
            }
            8 -> {
                val info = obj as QuestionResponse.RepeatInfo
                QuestionDetailActivity.start(activity, info.id)
            }
            9 -> {
                activity.onBackPressedCallback.handleOnBackPressed()
            }
            else -> {
                // Unchecked cast: any kind not matched above must be invoked with a
                // List<TopicModel>.
                val list = obj as List<TopicModel>
                activity.viewBinding.tagRoot.isVisible = list.isNotEmpty()
                // Chips are cleared and re-inflated on every call, so repeated posts never leave
                // duplicate views.
                activity.viewBinding.tagRoot.removeAllViews()
                for (model in list) {
                    val topicBinding = QaItemSelectTopicBinding.inflate(activity.layoutInflater, activity.viewBinding.tagRoot)
                    val rootLayout = topicBinding.rootLayout
                    // Each chip's root view carries its TopicModel as its tag.
                    rootLayout.tag = model
                    topicBinding.title.text = model.name
                    topicBinding.icon.onClick {
                        // Removing a chip posts the list without it; the observer rebuilds the chips.
                        activity.viewModel.topicsData.value = list - model
                    }
                    activity.viewBinding.tagRoot.addView(rootLayout)
                }
                if (list.isEmpty()) {
                    activity.viewBinding.hintText.text = "添加话题"
                    activity.viewBinding.tipText.text = "至少添加1个话题"
                    activity.viewBinding.tipText.isVisible = true
                } else {
                    // The hint counts the topics against 5, so 3 topics show "(3/5)".
                    activity.viewBinding.hintText.text = "添加话题(${list.size}/5)"
                    activity.viewBinding.tipText.isVisible = false
                }
                // Called last, after the chips and hint are set, so the publish button reflects
                // the new topic list.
                activity.updatePublishButton()
            }
        }
    }
}
