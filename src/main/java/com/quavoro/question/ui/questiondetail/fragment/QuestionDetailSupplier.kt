/*
 * Returns a value picked by the type code from target. Types 0 to 3 cast target to
 * QuestionDetailFragment, and any other type casts it to QuestionListVM. A mismatched target
 * throws ClassCastException.
 */
package com.quavoro.question.ui.questiondetail.fragment

import com.quavoro.question.ui.questiondetail.fragment.adapter.AnswerAdapter

class QuestionDetailSupplier(
    private val target: Any,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        val vm = target
        return when (type) {
            // With no arguments bundle, or no title key, the title falls back to "recommend".
            0 -> (vm as QuestionDetailFragment).arguments?.getString("key_fragment_title") ?: "recommend"
            // -1 appears only when arguments is null; a bundle without the key yields 0 from
            // getLong.
            1 -> (vm as QuestionDetailFragment).arguments?.getLong("key_question_id") ?: -1L
            2 -> {
                val target = vm as QuestionDetailFragment
                QuestionListVM.factory(target.questionId, target.sourceType)
            }
            3 -> {
                val target = vm as QuestionDetailFragment
                AnswerAdapter(QuestionActionHandler(target))
            }
            else -> {
                // Reached for every type outside 0 to 3. The page source gets the view model's id
                // and type, plus a listener built around that same view model.
                val vm = vm as QuestionListVM
                val listener = QuestionListIndexListener(vm)
                QuestionListVM.PageResource(vm.questionId, vm.type, listener)
            }
        }
    }
}
