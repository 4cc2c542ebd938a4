/*
 * A no-argument function object that posts a "content does not exist" toast through the view
 * model.
 */
package com.quavoro.community.ui.letterdetail.fragment

class TargetNotFoundCallback (
    private val viewModel: LetterDetailFragmentVM
) : ()-> Unit {
    override fun invoke() {
        viewModel.postToast("内容不存在")
    }
}
