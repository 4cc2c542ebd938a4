/*
 * Each suspend invoke sends the stored interaction model to the interactive API; repeated calls
 * resend it.
 */
package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.post.PostOperateInteractionModel

class TimeoutRequestLambda(private val model: PostOperateInteractionModel) {

    suspend operator fun invoke() {
        ApiFactory.getInteractiveApi().postOperateInteraction(model)
    }

}
