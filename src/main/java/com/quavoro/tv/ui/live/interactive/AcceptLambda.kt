/*
 * Posts an operate request; non-null response data becomes the view model's busy value.
 */
package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.post.PostOperateInteractionModel

class AcceptLambda(
    private val model: PostOperateInteractionModel,
    private val viewModel: InteractiveViewModel
) {
    suspend operator fun invoke() {
        // Null data leaves busy untouched.
        ApiFactory.interactiveApi().operate(model).data?.let { viewModel.busyLiveData.value = it }
    }
}
