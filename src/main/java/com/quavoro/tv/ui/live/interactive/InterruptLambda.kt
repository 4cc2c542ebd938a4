/*
 * Posts an interrupt request for the given id and model, ignoring whatever the call returns.
 */
package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.post.PostInterruptModel

class InterruptLambda(
    private val id: Int,
    private val model: PostInterruptModel
) {
    suspend operator fun invoke() {
        ApiFactory.interactiveApi().interrupt(id, model)
    }
}
