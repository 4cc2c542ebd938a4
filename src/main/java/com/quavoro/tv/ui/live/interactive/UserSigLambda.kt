/*
 * Fetches a signature for the current user and the given type, and publishes it to the view model
 * when one is returned.
 */
package com.quavoro.tv.ui.live.interactive

import com.quavoro.authentication.user.UserManager
import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.TRTCSigModel
import com.quavoro.tv.model.post.PostTRTCSigModel

class UserSigLambda(
    private val type: Int,
    private val viewModel: InteractiveViewModel
) {
    suspend operator fun invoke() {
        // Null data returns early, keeping any earlier value.
        val sig: TRTCSigModel = ApiFactory.interactiveApi().getUserSig(
            type,
            PostTRTCSigModel(UserManager.Companion.getUserId())
        ).data ?: return
        viewModel.getUserSigData.value = sig
    }
}
