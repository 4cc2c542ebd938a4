/*
 * Each instance returns one value when invoked, chosen by kind: the view-model factory, an intent
 * extra, or a keyboard-hiding action that returns Unit. obj is cast per kind, so it must be a
 * QuestionActivity, or a QuestionViewModel for the default branch.
 */
package com.quavoro.question.ui.question

import android.os.Build
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.question.model.TopicModel

// Lazy values and deferred actions of the question page; [kind] selects which one.
class QuestionValueProvider(private val obj: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return QuestionViewModel.factory(
                (obj as QuestionActivity).topic,
                obj.internUuid
            )
            1 -> return (obj as QuestionActivity).intent.getStringExtra("key_intern_uuid")
            // A missing carry extra yields an empty string rather than null.
            2 -> return (obj as QuestionActivity).intent.getStringExtra("key_carry_str") ?: ""
            3 -> {
                // API 33 and above use the typed getParcelableExtra overload, and older levels use
                // the generic one.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (obj as QuestionActivity).intent.getParcelableExtra("key_topic", TopicModel::class.java)
                } else {
                    (obj as QuestionActivity).intent.getParcelableExtra<TopicModel>("key_topic")
                }
            }
            4 -> {
                (obj as QuestionActivity).viewBinding.editInput.hideSoftInputFromView()
                return Unit
            }
            else -> {
                return QuestionViewModel.PageSource((obj as QuestionViewModel).keyword)
            }
        }
    }
}
