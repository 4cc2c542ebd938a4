/*
 * Posts an operate request for the given model and discards the response entirely.
 */
package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.post.PostOperateInteractionModel

class CancelLambda(
    private val model: PostOperateInteractionModel,
) {
    suspend operator fun invoke() {
        ApiFactory.interactiveApi().operate(model)
    }
}
